/*
 * Stand-in for the native plotting engine: the default symbol style. Every default has a first
 * value; reset restores them. The text and geo styles are stand-in objects of their own.
 */
#include "engine.h"

#include <algorithm>

namespace {

struct DefaultStyle {
    double lineWidth = 0.5, gridLineWidth = 0.2, lineWidth3D = 1.0;
    double symbolSize[2] = {10, 10}, gridSymbolSize[2] = {5, 5};
    double symbolSizeD = 10, gridSymbolSizeD = 5, maxSymbolSizeD = 100, maxGridSymbolSizeD = 50;
    double surroundLineWidth = 0.5, gridSurroundLineWidth = 0.2, surroundLineWidth3D = 1.0;
    int lineColor = 0xFFFF0000, surroundLineColor = 0xFFFFFFFF;
    int showMode = 0, surroundLineType = 0;
    bool useDefaultStyle = true;
    std::vector<double> dashLine = {4, 2};
};

DefaultStyle style;

/* Stand-ins for the engine's text and geometry style objects: they only need to exist. */
struct StyleObject {
    const char* kind;
};
StyleObject textStyle2D{"text 2D"}, textStyle3D{"text 3D"}, geoStyle{"geometry"};

} // namespace

#define STYLE_JNI(ret, name) PLOT_JNI(ret, SymbolDefaultStyleNative, name)
#define STYLE_VALUE(type, getter, setter, field) \
    STYLE_JNI(type, getter)(JNIEnv*, jclass) { return style.field; } \
    STYLE_JNI(void, setter)(JNIEnv*, jclass, type value) { style.field = value; }
#define STYLE_SIZE(getter, setter, field) \
    STYLE_JNI(void, getter)(JNIEnv* env, jclass, jdoubleArray size) { \
        fillDoubles(env, size, style.field, 2); \
    } \
    STYLE_JNI(void, setter)(JNIEnv*, jclass, jdouble width, jdouble height) { \
        style.field[0] = width; \
        style.field[1] = height; \
    }

STYLE_JNI(jlong, GetTextStyle2D)(JNIEnv*, jclass) { return toHandle(&textStyle2D); }
STYLE_JNI(jlong, GetTextStyle3D)(JNIEnv*, jclass) { return toHandle(&textStyle3D); }
STYLE_JNI(jlong, GetStyle)(JNIEnv*, jclass) { return toHandle(&geoStyle); }
STYLE_JNI(void, ResetDefaultStyle)(JNIEnv*, jclass) { style = DefaultStyle(); }

STYLE_VALUE(jint, GetDefaultLineColor, SetDefaultLineColor, lineColor)
STYLE_VALUE(jdouble, GetDefaultLineWidth, SetDefaultLineWidth, lineWidth)
STYLE_VALUE(jdouble, GetDefaultGridLineWidth, SetDefaultGridLineWidth, gridLineWidth)
STYLE_VALUE(jboolean, IsUseDefaultStyle, SetUseDefaultStyle, useDefaultStyle)
STYLE_VALUE(jint, GetDefaultShowMode, SetDefaultShowMode, showMode)
STYLE_VALUE(jint, GetDefaultSurroundLineType, SetDefaultSurroundLineType, surroundLineType)
STYLE_VALUE(jdouble, GetDefaultSymbolSizeD, SetDefaultSymbolSizeD, symbolSizeD)
STYLE_VALUE(jdouble, GetDefaultGridSymbolSizeD, SetDefaultGridSymbolSizeD, gridSymbolSizeD)
STYLE_VALUE(jdouble, GetDefaultMaxSymbolSizeD, SetDefaultMaxSymbolSizeD, maxSymbolSizeD)
STYLE_VALUE(jdouble, GetDefaultMaxGridSymbolSizeD, SetDefaultMaxGridSymbolSizeD, maxGridSymbolSizeD)
STYLE_VALUE(jdouble, GetDefaultLineWidth3D, SetDefaultLineWidth3D, lineWidth3D)
STYLE_VALUE(jdouble, GetDefaultGridSurroundLineWidth, SetDefaultGridSurroundLineWidth, gridSurroundLineWidth)
STYLE_VALUE(jdouble, GetDefaultSurroundLineWidth, SetDefaultSurroundLineWidth, surroundLineWidth)
STYLE_VALUE(jdouble, GetDefaultSurroundLineWidth3D, SetDefaultSurroundLineWidth3D, surroundLineWidth3D)
STYLE_VALUE(jint, GetDefaultSurroundLineColor, SetDefaultSurroundLineColor, surroundLineColor)
STYLE_SIZE(GetDefaultSymbolSize, SetDefaultSymbolSize, symbolSize)
STYLE_SIZE(GetDefaultGridSymbolSize, SetDefaultGridSymbolSize, gridSymbolSize)

STYLE_JNI(jint, GetDefaultDashLineCount)(JNIEnv*, jclass) { return jint(style.dashLine.size()); }

STYLE_JNI(void, GetDefaultDashLine)(JNIEnv* env, jclass, jdoubleArray dashes) {
    fillDoubles(env, dashes, style.dashLine.data(), style.dashLine.size());
}

STYLE_JNI(void, SetDefaultDashLine)(JNIEnv* env, jclass, jdoubleArray dashes) {
    style.dashLine.resize(dashes ? env->GetArrayLength(dashes) : 0);
    if (dashes) {
        env->GetDoubleArrayRegion(dashes, 0, jsize(style.dashLine.size()), style.dashLine.data());
    }
}
