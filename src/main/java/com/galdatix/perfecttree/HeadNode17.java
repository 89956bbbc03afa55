/*
 * Sentinel list head: init points succ and pred at itself, an empty ring.
 */
package com.galdatix.perfecttree;

class HeadNode17 extends Node18
{
    public final HeadNode17 init() {
        super.init();
        this.succ = this;
        this.pred = this;
        return this;
    }
}
