package com.torrerio.data;

/**
 * Stand-in for the dot symbol show mode of the outside data module.
 */
public class DotShowMode extends Enum {
    public DotShowMode(int value, int ugcValue) {
        super(value, ugcValue);
    }
}
