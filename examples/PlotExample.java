/*
 * Walks through the plot library in order. It creates symbol library 1 and fetches it back, grows
 * a one-group symbol tree, then queries, prints and saves it to a temporary file. Last, it tries
 * the two licence-guarded entry points. Both tries catch IllegalStateException, so a refused
 * licence prints its message and the run still reaches the deletion of the temporary file.
 */
import com.torrerio.data.GraphicObjectType;
import com.torrerio.plot.AnimationManager;
import com.torrerio.plot.SymbolInfo;
import com.torrerio.plot.SymbolLibManager;
import com.torrerio.plot.SymbolLibrary;

import java.io.File;

/**
 * Example: a caller of the plot library builds a symbol library, queries it, prints it, saves it,
 * and meets the licence check that guards loading libraries and the animation manager.
 */
public class PlotExample {
    public static void main(String[] args) throws Exception {
        SymbolLibManager.createSymbolLib(1, "Example symbols");
        // The library is fetched back by the same id 1 it was created with, so the create call has
        // to come first.
        SymbolLibrary lib = SymbolLibManager.getSymbolLibrary(1);
        // The group hangs off the root node, so the tree printed below starts with "Markers" and
        // then shows its three symbols one level deeper.
        SymbolInfo group = lib.addGroup("Markers", lib.getRootNode());
        lib.createSymbol(group, GraphicObjectType.DOT, 100, "Flag point");
        lib.createSymbol(group, GraphicObjectType.ALGO_LINE, 200, "Attack arrow");
        lib.createSymbol(group, GraphicObjectType.ALGO_POLYGON, 300, "Area");

        System.out.println("Query 'point': " + SymbolLibManager.querySymbol("point").size() + " symbol(s)");
        print(lib.getRootNode(), "");
        System.out.println(lib.getSymbolLibName() + " (id " + lib.getLibId() + "), version " + lib.getVersion()
                + ", created " + lib.getCreateTime() + ": " + lib.getSymbolCount() + " symbols, "
                + lib.getSymbolDotCount() + " dot, " + lib.getSymbolAlgoCount() + " algorithm");

        File file = File.createTempFile("example", ".plot");
        System.out.println("Saved to " + file + ": " + lib.save(file.getPath()));
        System.out.println("JB symbol library: " + SymbolLibManager.IsJBSymbolLib(file.getPath()));
        try {
            SymbolLibManager.AddSymbolLib(file.getPath());
        } catch (IllegalStateException e) {
            System.out.println("AddSymbolLib: " + e.getMessage());
        }
        try {
            AnimationManager.getInstance();
        } catch (IllegalStateException e) {
            System.out.println("AnimationManager: " + e.getMessage());
        }
        // The file is deleted whether or not either licence-guarded call was refused, because both
        // refusals are caught above.
        file.delete();
    }

    /**
     * Prints the tree depth first, adding two spaces of indent for each level below the node
     * passed in; the node itself is not printed.
     */
    private static void print(SymbolInfo node, String indent) {
        for (int i = 0; i < node.getChildSymbolCount(); i++) {
            SymbolInfo child = node.getChildSymbol(i);
            // A node whose symbol code is 0 is printed with no bracket, so for example "Flag point
            // [100]" shows its code.
            System.out.println(indent + child.getSymbolName() + (child.getSymbolCode() != 0 ? " [" + child.getSymbolCode() + "]" : ""));
            print(child, indent + "  ");
        }
    }
}
