/*
 * Sentinel list head: init points succ and pred at itself, an empty ring.
 */
package com.galdatix.perfecttree;

class HeadNode10 extends Node11
{
    public final HeadNode10 init() {
        super.init();
        this.succ = this;
        this.pred = this;
        return this;
    }
}
