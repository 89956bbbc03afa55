/*
 * Sentinel list head: init points succ and pred at itself, an empty ring.
 */
package com.galdatix.perfecttree;

class HeadNode14 extends Node15
{
    public final HeadNode14 init() {
        super.init();
        this.succ = this;
        this.pred = this;
        return this;
    }
}
