/*
 * Changes defaults on the shared SymbolDefaultStyle instance, reads each one back, and then checks
 * that resetDefaultStyle restores four values captured at the start. It also checks that the text
 * styles and the style it hands out are live native objects.
 */
package com.torrerio.plot;

import static org.junit.jupiter.api.Assertions.*;

import com.torrerio.data.DotShowMode;
import com.torrerio.data.InternalHandle;
import com.torrerio.data.Size2D;
import com.torrerio.data.SurroundLineType;
import java.awt.Color;
import org.junit.jupiter.api.Test;

class SymbolDefaultStyleTest {
    @Test
    void changeReadBackAndReset() {
        SymbolDefaultStyle style = SymbolDefaultStyle.getInstance();
        // These four values are captured before any change and are the reference for the checks
        // after the reset.
        double lineWidth = style.getDefaultLineWidth();
        Size2D size = style.getDefaultSymbolSize();
        double[] dashes = style.getDefaultDashLine();
        Color surround = style.getDefaultSurroundLineColor();

        style.setDefaultLineWidth(lineWidth + 2);
        style.setDefaultSymbolSize(new Size2D(30, 40));
        style.setDefaultLineColor(new Color(10, 20, 30));
        style.setDefaultShowMode(new DotShowMode(2, 2));
        style.setDefaultSurroundLineType(new SurroundLineType(1, 1));
        // Flipping the current value means this set always changes the flag, whatever it started
        // as.
        style.setUseDefaultStyle(!style.isUseDefaultStyle());
        style.setDefaultMaxGridSymbolSizeD(123);
        style.setDefaultSurroundLineColor(Color.GREEN);
        style.setDefaultDashLine(new double[] {1, 2, 3});
        assertEquals(lineWidth + 2, style.getDefaultLineWidth());
        assertEquals(40, style.getDefaultSymbolSize().height);
        assertEquals(new Color(10, 20, 30), style.getDefaultLineColor());
        assertEquals(new DotShowMode(2, 2), style.getDefaultShowMode());
        assertEquals(1, style.getDefaultSurroundLineType().value());
        assertEquals(123, style.getDefaultMaxGridSymbolSizeD());
        assertEquals(Color.GREEN, style.getDefaultSurroundLineColor());
        assertArrayEquals(new double[] {1, 2, 3}, style.getDefaultDashLine());

        // Only line width, symbol size width, surround colour and dash pattern are compared after
        // the reset.
        style.resetDefaultStyle();
        assertEquals(lineWidth, style.getDefaultLineWidth());
        assertEquals(size.width, style.getDefaultSymbolSize().width);
        assertEquals(surround, style.getDefaultSurroundLineColor());
        assertArrayEquals(dashes, style.getDefaultDashLine());
        // A handle of 0 marks a disposed object, as InternalResourceTest shows, so a non-zero
        // handle means each returned style is a live native object.
        assertNotEquals(0, InternalHandle.getHandle(style.getTextStyle2D()));
        assertNotEquals(0, InternalHandle.getHandle(style.getTextStyle3D()));
        assertNotEquals(0, InternalHandle.getHandle(style.getStyle()));
    }
}
