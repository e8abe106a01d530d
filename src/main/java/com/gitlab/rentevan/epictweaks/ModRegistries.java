/*
 * Registration hook that ModCommon's static initializer calls once; its body is empty.
 */
package com.gitlab.rentevan.epictweaks;

public class ModRegistries {
    public static void init() {
        /* no op */
    }
}
