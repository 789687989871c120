package com.torrerio.data;

/**
 * Stand-in for the surround line type of the outside data module.
 */
public class SurroundLineType extends Enum {
    public SurroundLineType(int value, int ugcValue) {
        super(value, ugcValue);
    }
}
