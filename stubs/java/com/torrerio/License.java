package com.torrerio;

/**
 * Stand-in for the licence client of the outside licence module. It stands in for a licence
 * server and always refuses: connect and verify return a non-zero code, and nothing changes that.
 */
public class License {
    /** The code every call returns: no licence server is reachable. */
    static final int NO_LICENSE_SERVER = 1;

    public License() {
    }

    public int connect(ProductType productType) {
        return NO_LICENSE_SERVER;
    }

    public int verify() {
        return NO_LICENSE_SERVER;
    }

    public static String getErrorMessage(int code) {
        return "Licence refused (code " + code + "): this build has only the licence stand-in, which always refuses.";
    }
}
