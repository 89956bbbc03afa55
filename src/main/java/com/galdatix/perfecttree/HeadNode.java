/*
 * Sentinel list head: init points succ and pred at itself, an empty ring.
 */
package com.galdatix.perfecttree;

class HeadNode extends Node2
{
    public final HeadNode init() {
        super.init();
        this.succ = this;
        this.pred = this;
        return this;
    }
}
