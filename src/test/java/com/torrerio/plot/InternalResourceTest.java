/*
 * Checks the guard messages on symbol wrappers. A wrapper built on handle 0 throws
 * IllegalStateException with a message that starts with the method name. The root node of a built
 * library, and the library itself, refuse dispose with UnsupportedOperationException.
 */
package com.torrerio.plot;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class InternalResourceTest {
    @Test
    void disposedAndUndisposableObjectsAreRefusedWithTheResourceMessage() {
        IllegalStateException disposed = assertThrows(IllegalStateException.class, () -> new SymbolInfo(0).getSymbolName());
        assertEquals("getSymbolName(): The object has been disposed: its native handle is 0.", disposed.getMessage());
        assertThrows(IllegalStateException.class, () -> new SymbolLibrary(0).getLibId());

        SymbolLibrary lib = SymbolLibraryTest.build(40);
        UnsupportedOperationException child = assertThrows(UnsupportedOperationException.class, () -> lib.getRootNode().dispose());
        assertTrue(child.getMessage().endsWith("cannot be disposed."));
        assertThrows(UnsupportedOperationException.class, lib::dispose);
    }
}
