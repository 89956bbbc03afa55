// Stand-in for the Monkey native byte buffer (BBDataBuffer), the base of DataBuffer.
package com.galdatix.perfecttree;

class BBDataBuffer {
    byte[] data;

    boolean _New(int length) {
        data = new byte[length];
        return true;
    }

    int Length() {
        return data.length;
    }

    int PeekByte(int addr) {
        return data[addr];
    }

    void PokeByte(int addr, int value) {
        data[addr] = (byte) value;
    }
}
