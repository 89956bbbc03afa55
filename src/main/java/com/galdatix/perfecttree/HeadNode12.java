/*
 * Sentinel list head: init points succ and pred at itself, an empty ring.
 */
package com.galdatix.perfecttree;

class HeadNode12 extends Node13
{
    public final HeadNode12 init() {
        super.init();
        this.succ = this;
        this.pred = this;
        return this;
    }
}
