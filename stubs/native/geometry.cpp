/*
 * Stand-in for the native plotting engine: graphic objects (the data module's GeoGraphicObject),
 * named controls (the UI module's map and scene controls), centring, resizing and surround
 * lines, and the JNI helpers the other parts share.
 */
#include "engine.h"

#include <algorithm>

std::string toString(JNIEnv* env, jstring s) {
    if (!s) {
        return "";
    }
    const char* chars = env->GetStringUTFChars(s, nullptr);
    std::string text(chars);
    env->ReleaseStringUTFChars(s, chars);
    return text;
}

jstring toJString(JNIEnv* env, const std::string& s) {
    return env->NewStringUTF(s.c_str());
}

void fillLongs(JNIEnv* env, jlongArray array, const std::vector<jlong>& values) {
    jsize count = std::min(env->GetArrayLength(array), jsize(values.size()));
    env->SetLongArrayRegion(array, 0, count, values.data());
}

void fillDoubles(JNIEnv* env, jdoubleArray array, const double* values, size_t count) {
    env->SetDoubleArrayRegion(array, 0, std::min(env->GetArrayLength(array), jsize(count)), values);
}

std::vector<const Geo*> geosOf(JNIEnv* env, jlongArray handles) {
    std::vector<jlong> values(env->GetArrayLength(handles));
    env->GetLongArrayRegion(handles, 0, jsize(values.size()), values.data());
    std::vector<const Geo*> geos;
    for (jlong handle : values) {
        if (handle) {
            geos.push_back(fromHandle<Geo>(handle));
        }
    }
    return geos;
}

void boundsOf(const std::vector<const Geo*>& geos, double bounds[4]) {
    bool first = true;
    std::fill(bounds, bounds + 4, 0.0);
    for (const Geo* geo : geos) {
        for (const auto& p : geo->points) {
            if (first) {
                bounds[0] = bounds[2] = p[0];
                bounds[1] = bounds[3] = p[1];
                first = false;
            }
            bounds[0] = std::min(bounds[0], p[0]);
            bounds[1] = std::min(bounds[1], p[1]);
            bounds[2] = std::max(bounds[2], p[0]);
            bounds[3] = std::max(bounds[3], p[1]);
        }
    }
}

Geo* rectangleOf(const double b[4]) {
    Geo* rectangle = new Geo();
    rectangle->points = {{b[0], b[1]}, {b[2], b[1]}, {b[2], b[3]}, {b[0], b[3]}, {b[0], b[1]}};
    return rectangle;
}

/*
 * New objects, one per input and keeping its ID: scaled about the centre of the common bounds so
 * the larger side is size (when resizing), then moved so that centre is (0,0) (when centring).
 */
static void transform(JNIEnv* env, jlongArray input, jlongArray output, bool centre, bool resize, double size) {
    std::vector<const Geo*> geos = geosOf(env, input);
    double b[4];
    boundsOf(geos, b);
    double cx = (b[0] + b[2]) / 2, cy = (b[1] + b[3]) / 2;
    double side = std::max(b[2] - b[0], b[3] - b[1]);
    double scale = resize && side > 0 ? size / side : 1;
    std::vector<jlong> results;
    for (const Geo* geo : geos) {
        Geo* moved = new Geo(*geo);
        for (auto& p : moved->points) {
            p = {(p[0] - cx) * scale + (centre ? 0 : cx), (p[1] - cy) * scale + (centre ? 0 : cy)};
        }
        results.push_back(toHandle(moved));
    }
    fillLongs(env, output, results);
}

PLOT_JNI(void, SymbolLibManagerNative, SymbolCentral)(JNIEnv* env, jclass, jlongArray input, jlongArray output) {
    transform(env, input, output, true, false, 0);
}

PLOT_JNI(void, SymbolLibManagerNative, ResetSymbolSize)(JNIEnv* env, jclass, jlongArray input, jdouble size, jlongArray output) {
    transform(env, input, output, false, true, size);
}

PLOT_JNI(void, SymbolLibManagerNative, CentralAndResetSymbolSize)(JNIEnv* env, jclass, jlongArray input, jdouble size, jlongArray output) {
    transform(env, input, output, true, true, size);
}

/* For each object, a new object that is the rectangle around its bounds. */
PLOT_JNI(jboolean, SymbolLibraryNative, GenerationSurroundLine)(JNIEnv* env, jclass, jlong, jlongArray input, jlongArray output) {
    std::vector<jlong> results;
    for (const Geo* geo : geosOf(env, input)) {
        double b[4];
        boundsOf({geo}, b);
        results.push_back(toHandle(rectangleOf(b)));
    }
    fillLongs(env, output, results);
    return !results.empty();
}

/* ---- com.torrerio.data.GeoGraphicObjectNative ---- */

#define DATA_JNI(ret, name) extern "C" JNIEXPORT ret JNICALL Java_com_torrerio_data_GeoGraphicObjectNative_jni_1##name

DATA_JNI(jlong, New)(JNIEnv*, jclass) { return toHandle(new Geo()); }
DATA_JNI(void, Delete)(JNIEnv*, jclass, jlong h) { delete fromHandle<Geo>(h); }
DATA_JNI(jint, GetID)(JNIEnv*, jclass, jlong h) { return fromHandle<Geo>(h)->id; }
DATA_JNI(void, SetID)(JNIEnv*, jclass, jlong h, jint id) { fromHandle<Geo>(h)->id = id; }

DATA_JNI(void, AddControlPoint)(JNIEnv*, jclass, jlong h, jdouble x, jdouble y) {
    fromHandle<Geo>(h)->points.push_back({x, y});
}

DATA_JNI(void, GetBounds)(JNIEnv* env, jclass, jlong h, jdoubleArray bounds) {
    double b[4];
    boundsOf({fromHandle<Geo>(h)}, b);
    fillDoubles(env, bounds, b, 4);
}

/* ---- com.torrerio.ui.ControlNative ---- */

extern "C" JNIEXPORT jlong JNICALL Java_com_torrerio_ui_ControlNative_jni_1New(JNIEnv* env, jclass, jstring name) {
    return toHandle(new Control{toString(env, name)});
}
