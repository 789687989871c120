/*
 * Two node kinds for a symbol info, each using equal Java and native values: group 0, node 1.
 */
package com.torrerio.plot;

public final class SymbolInfoNodeType extends com.torrerio.data.Enum{
    private SymbolInfoNodeType(int value, int ugcValue){
        super(value, ugcValue);
    }

    public static final SymbolInfoNodeType SYMBOL_GROUP = new SymbolInfoNodeType(0, 0);//符号组
    public static final SymbolInfoNodeType SYMBOL_NODE = new SymbolInfoNodeType(1, 1);//符号节点
}
