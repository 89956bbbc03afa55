/*
 * Sentinel list head: init points succ and pred at itself, an empty ring.
 */
package com.galdatix.perfecttree;

class HeadNode15 extends Node16
{
    public final HeadNode15 init() {
        super.init();
        this.succ = this;
        this.pred = this;
        return this;
    }
}
