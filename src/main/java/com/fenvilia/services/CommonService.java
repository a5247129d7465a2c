package com.fenvilia.services;

import jpos.JposConst;

/**
 * Base of the JavaPOS device services. The connection services report a lost link to it through
 * setPowerState.
 */
public class CommonService {
    /**
     * volatile because a connection's reading thread writes it while other threads read it.
     */
    private volatile int powerState = JposConst.JPOS_PS_UNKNOWN;

    /** Records the device's power state, a JposConst.JPOS_PS_* value. */
    public void setPowerState(int powerState) {
        this.powerState = powerState;
    }

    public int getPowerState() {
        return powerState;
    }
}
