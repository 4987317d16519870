/*
 * Holds the name of the app's C2D_MESSAGE permission as a string constant.
 */
package com.es.vishvesh.gtu_techfest2k18;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.es.vishvesh.gtu_techfest2k18.permission.C2D_MESSAGE";
    }
}
