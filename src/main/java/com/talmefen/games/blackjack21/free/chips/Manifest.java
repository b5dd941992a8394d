/*
 * Holds this package's custom C2D_MESSAGE permission name as a constant.
 */
package com.talmefen.games.blackjack21.free.chips;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.talmefen.games.blackjack21.free.chips.permission.C2D_MESSAGE";
    }
}
