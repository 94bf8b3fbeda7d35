/*
 * Holds a selection of four sport type codes, each an int taken from the codes in the field
 * comments.
 */
package com.solmeza.multi.entity;

public class SportModeSelectBool {
    /**
     * Final, so every instance reports 1, set.
     */
    public final int flag = 1;// 0：unset，1：set

    public int sport_type1; // type1：category，1：outdoor，2：indoor
    public int sport_type2; // type2：category=1，1：run，2：cycling，3：marathon，4：Hiling，5：Free running

    // type2：category=2，1：Treadmill，2：Erllpical，3：indoor cycling，4：strengh training
    // 0 - unset
    public int sport_type3;
    public int sport_type4;

    /**
     * Leaves all four types at 0.
     */
    public SportModeSelectBool() {
    }

    public SportModeSelectBool(int sport_type1, int sport_type2, int sport_type3, int sport_type4) {
        this.sport_type1 = sport_type1;
        this.sport_type2 = sport_type2;
        this.sport_type3 = sport_type3;
        this.sport_type4 = sport_type4;
    }

}
