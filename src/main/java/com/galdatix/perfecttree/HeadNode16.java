/*
 * Sentinel list head: init points succ and pred at itself, an empty ring.
 */
package com.galdatix.perfecttree;

class HeadNode16 extends Node17
{
    public final HeadNode16 init() {
        super.init();
        this.succ = this;
        this.pred = this;
        return this;
    }
}
