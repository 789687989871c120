/*
 * Stand-in for the native plotting engine: animations of every kind and animation groups.
 * Each property of a kind is kept by name and read back as it was set.
 */
#include "engine.h"

#include <algorithm>
#include <functional>

namespace {

Anim* anim(jlong handle) { return fromHandle<Anim>(handle); }
Group* group(jlong handle) { return fromHandle<Group>(handle); }

typedef std::function<bool(const Anim*)> Match;

std::vector<jlong> select(Group* g, const Match& match) {
    std::vector<jlong> found;
    for (Anim* a : g->animations) {
        if (match(a)) {
            found.push_back(toHandle(a));
        }
    }
    return found;
}

/* Takes the matching animations (the first only, unless all) out of the group, freeing them when asked. */
bool take(Group* g, const Match& match, bool all, bool free) {
    bool taken = false;
    for (size_t i = 0; i < g->animations.size();) {
        if (!match(g->animations[i]) || (taken && !all)) {
            i++;
            continue;
        }
        if (free) {
            deleteAnimation(g->animations[i]);
        }
        g->animations.erase(g->animations.begin() + i);
        taken = true;
    }
    return taken;
}

Match byName(const std::string& name) {
    return [name](const Anim* a) { return a->name == name; };
}

Match byUUID(const std::string& uuid) {
    return [uuid](const Anim* a) { return a->geometryUUID == uuid; };
}

Match byGeometry(int id, const std::string& control, const std::string& layer) {
    return [=](const Anim* a) { return a->geometryID == id && a->controlName == control && a->layerName == layer; };
}

Match byType(int type) {
    return [type](const Anim* a) { return a->type == type; };
}

Match any() {
    return [](const Anim*) { return true; };
}

void setGeometry(JNIEnv* env, jlong h, jlong geometry, jlong control, jstring layer) {
    anim(h)->geometryID = geometry ? fromHandle<Geo>(geometry)->id : 0;
    anim(h)->controlName = control ? fromHandle<Control>(control)->name : "";
    anim(h)->layerName = toString(env, layer);
}

} // namespace

/* ---- AnimationGONative ---- */

#define GO_JNI(ret, name) PLOT_JNI(ret, AnimationGONative, name)

GO_JNI(jint, GetAnimationType)(JNIEnv*, jclass, jlong h) { return anim(h)->type; }
GO_JNI(jstring, GetName)(JNIEnv* env, jclass, jlong h) { return toJString(env, anim(h)->name); }
GO_JNI(jstring, GetGeometryUUID)(JNIEnv* env, jclass, jlong h) { return toJString(env, anim(h)->geometryUUID); }
GO_JNI(jint, GetGeometryID)(JNIEnv*, jclass, jlong h) { return anim(h)->geometryID; }
GO_JNI(jdouble, GetStartTime)(JNIEnv*, jclass, jlong h) { return anim(h)->startTime; }
GO_JNI(jdouble, GetDuration)(JNIEnv*, jclass, jlong h) { return anim(h)->duration; }
GO_JNI(jdouble, GetComplete)(JNIEnv*, jclass, jlong h) { return anim(h)->complete; }
GO_JNI(jstring, GetControlName)(JNIEnv* env, jclass, jlong h) { return toJString(env, anim(h)->controlName); }
GO_JNI(jstring, GetLayerName)(JNIEnv* env, jclass, jlong h) { return toJString(env, anim(h)->layerName); }
GO_JNI(void, SetCaption)(JNIEnv* env, jclass, jlong h, jstring caption) { anim(h)->caption = toString(env, caption); }

GO_JNI(jboolean, SetName)(JNIEnv* env, jclass, jlong h, jstring name) {
    anim(h)->name = toString(env, name);
    return true;
}

GO_JNI(jboolean, SetStartTime)(JNIEnv*, jclass, jlong h, jdouble time) {
    anim(h)->startTime = time;
    return true;
}

GO_JNI(jboolean, SetDuration)(JNIEnv*, jclass, jlong h, jdouble time) {
    anim(h)->duration = time;
    return true;
}

GO_JNI(jboolean, SetGeometry)(JNIEnv* env, jclass, jlong h, jstring uuid) {
    anim(h)->geometryUUID = toString(env, uuid);
    return !anim(h)->geometryUUID.empty();
}

GO_JNI(void, SetGeometry2D)(JNIEnv* env, jclass, jlong h, jlong geometry, jlong control, jstring layer) {
    setGeometry(env, h, geometry, control, layer);
}

GO_JNI(void, SetGeometry3D)(JNIEnv* env, jclass, jlong h, jlong geometry, jlong control, jstring layer) {
    setGeometry(env, h, geometry, control, layer);
}

/* A global reference to the Java wrapper, held for callbacks until it is deleted. */
GO_JNI(jlong, NewSelfEventHandle)(JNIEnv* env, jclass, jlong, jobject wrapper) {
    return toHandle(env->NewGlobalRef(wrapper));
}

GO_JNI(void, DeleteSelfEventHandle)(JNIEnv* env, jclass, jlong self) {
    env->DeleteGlobalRef(fromHandle<_jobject>(self));
}

/* ---- the kinds' properties ---- */

#define PROPERTY(cls, type, getter, setter, key) \
    PLOT_JNI(type, cls, getter)(JNIEnv*, jclass, jlong h) { return type(anim(h)->properties[key]); } \
    PLOT_JNI(void, cls, setter)(JNIEnv*, jclass, jlong h, type value) { anim(h)->properties[key] = value; }

PROPERTY(AnimationWayNative, jint, GetPathType, SetPathType, "pathType")
PROPERTY(AnimationWayNative, jboolean, isShowPathTrack, ShowPathTrack, "showPathTrack")
PROPERTY(AnimationWayNative, jboolean, GetPathTrackDir, SetPathTrackDir, "pathTrackDir")
PROPERTY(AnimationWayNative, jdouble, GetTrackLineWidth, SetTrackLineWidth, "trackLineWidth")
PROPERTY(AnimationWayNative, jint, GetTrackLineColor, SetTrackLineColor, "trackLineColor")
PROPERTY(AnimationBlinkNative, jdouble, GetBlinkInterval, SetBlinkInterval, "blinkInterval")
PROPERTY(AnimationBlinkNative, jint, GetBlinkNumberofTimes, SetBlinkNumberofTimes, "blinkNumberofTimes")
PROPERTY(AnimationBlinkNative, jint, GetBlinkStyle, SetBlinkStyle, "blinkStyle")
PROPERTY(AnimationBlinkNative, jint, GetReplaceStyle, SetReplaceStyle, "replaceStyle")
PROPERTY(AnimationBlinkNative, jint, GetBlinkAnimationReplaceColor, SetBlinkAnimationReplaceColor, "replaceColor")
PROPERTY(AnimationBlinkNative, jint, GetBlinkAnimationStartColor, SetBlinkAnimationStartColor, "blinkStartColor")
PROPERTY(AnimationAttributeNative, jboolean, GetLineColorAttr, SetLineColorAttr, "lineColorAttr")
PROPERTY(AnimationAttributeNative, jint, GetStartLineColor, SetStartLineColor, "startLineColor")
PROPERTY(AnimationAttributeNative, jint, GetEndLineColor, SetEndLineColor, "endLineColor")
PROPERTY(AnimationAttributeNative, jboolean, GetLineWidthAttr, SetLineWidthAttr, "lineWidthAttr")
PROPERTY(AnimationAttributeNative, jdouble, GetStartLineWidth, SetStartLineWidth, "startLineWidth")
PROPERTY(AnimationAttributeNative, jdouble, GetEndLineWidth, SetEndLineWidth, "endLineWidth")
PROPERTY(AnimationAttributeNative, jboolean, GetSurroundLineWidthAttr, SetSurroundLineWidthAttr, "surroundLineWidthAttr")
PROPERTY(AnimationAttributeNative, jdouble, GetStartSurroundLineWidth, SetStartSurroundLineWidth, "startSurroundLineWidth")
PROPERTY(AnimationAttributeNative, jdouble, GetEndSurroundLineWidth, SetEndSurroundLineWidth, "endSurroundLineWidth")
PROPERTY(AnimationAttributeNative, jint, GetStartSurroundLineColor, SetStartSurroundLineColor, "startSurroundLineColor")
PROPERTY(AnimationAttributeNative, jboolean, GetSurroundLineColorAttr, SetSurroundLineColorAttr, "surroundLineColorAttr")
PROPERTY(AnimationAttributeNative, jint, GetEndSurroundLineColor, SetEndSurroundLineColor, "endSurroundLineColor")
PROPERTY(AnimationShowNative, jboolean, GetShowState, SetShowState, "showState")
PROPERTY(AnimationShowNative, jint, GetShowEffect, SetShowEffect, "showEffect")
PROPERTY(AnimationRotateNative, jint, GetRotateDirection, SetRotateDirection, "rotateDirection")
PROPERTY(AnimationScaleNative, jdouble, GetStartScaleFactor, SetStartScaleFactor, "startScaleFactor")
PROPERTY(AnimationScaleNative, jdouble, GetEndScaleFactor, SetEndScaleFactor, "endScaleFactor")
PROPERTY(AnimationGrowNative, jdouble, GetStartLocation, SetStartLocation, "startLocation")
PROPERTY(AnimationGrowNative, jdouble, GetEndLocation, SetEndLocation, "endLocation")

#define ANGLE(getter, setter, key) \
    PLOT_JNI(void, AnimationRotateNative, getter)(JNIEnv* env, jclass, jlong h, jdoubleArray angle) { \
        std::map<std::string, double>& p = anim(h)->properties; \
        double values[3] = {p[key "X"], p[key "Y"], p[key "Z"]}; \
        fillDoubles(env, angle, values, 3); \
    } \
    PLOT_JNI(void, AnimationRotateNative, setter)(JNIEnv*, jclass, jlong h, jdouble x, jdouble y, jdouble z) { \
        std::map<std::string, double>& p = anim(h)->properties; \
        p[key "X"] = x; \
        p[key "Y"] = y; \
        p[key "Z"] = z; \
    }

ANGLE(GetStartAngle, SetStartAngle, "startAngle")
ANGLE(GetEndAngle, SetEndAngle, "endAngle")

/* ---- AnimationWayNative: the path ---- */

#define WAY_JNI(ret, name) PLOT_JNI(ret, AnimationWayNative, name)

WAY_JNI(jint, GetPathPtCount)(JNIEnv*, jclass, jlong h) { return jint(anim(h)->path.size()); }
WAY_JNI(void, RemoveAllPathPt)(JNIEnv*, jclass, jlong h) { anim(h)->path.clear(); }

WAY_JNI(jboolean, AddPathPt)(JNIEnv*, jclass, jlong h, jdouble x, jdouble y, jdouble z) {
    anim(h)->path.push_back({x, y, z});
    return true;
}

WAY_JNI(jboolean, AddPathPts)(JNIEnv* env, jclass, jlong h, jdoubleArray xs, jdoubleArray ys, jdoubleArray zs) {
    jsize count = env->GetArrayLength(xs);
    if (env->GetArrayLength(ys) != count || env->GetArrayLength(zs) != count) {
        return false;
    }
    std::vector<double> x(count), y(count), z(count);
    env->GetDoubleArrayRegion(xs, 0, count, x.data());
    env->GetDoubleArrayRegion(ys, 0, count, y.data());
    env->GetDoubleArrayRegion(zs, 0, count, z.data());
    for (jsize i = 0; i < count; i++) {
        anim(h)->path.push_back({x[i], y[i], z[i]});
    }
    return true;
}

/* An index at or past the end appends. */
WAY_JNI(jboolean, InsertPathPt)(JNIEnv*, jclass, jlong h, jint index, jdouble x, jdouble y, jdouble z) {
    std::vector<std::array<double, 3>>& path = anim(h)->path;
    if (index < 0) {
        return false;
    }
    path.insert(path.begin() + std::min(size_t(index), path.size()), {x, y, z});
    return true;
}

WAY_JNI(jboolean, SetPathPt)(JNIEnv*, jclass, jlong h, jint index, jdouble x, jdouble y, jdouble z) {
    std::vector<std::array<double, 3>>& path = anim(h)->path;
    if (!inRange(path, index)) {
        return false;
    }
    path[index] = {x, y, z};
    return true;
}

WAY_JNI(jboolean, RemovePathPtAt)(JNIEnv*, jclass, jlong h, jint index) {
    std::vector<std::array<double, 3>>& path = anim(h)->path;
    if (!inRange(path, index)) {
        return false;
    }
    path.erase(path.begin() + index);
    return true;
}

WAY_JNI(void, GetAllPathPt)(JNIEnv* env, jclass, jlong h, jdoubleArray xs, jdoubleArray ys, jdoubleArray zs) {
    const std::vector<std::array<double, 3>>& path = anim(h)->path;
    jdoubleArray arrays[3] = {xs, ys, zs};
    for (int axis = 0; axis < 3; axis++) {
        jsize count = std::min(env->GetArrayLength(arrays[axis]), jsize(path.size()));
        for (jsize i = 0; i < count; i++) {
            env->SetDoubleArrayRegion(arrays[axis], i, 1, &path[i][axis]);
        }
    }
}

/* ---- AnimationGroupNative ---- */

#define GROUP_JNI(ret, name) PLOT_JNI(ret, AnimationGroupNative, name)

GROUP_JNI(jstring, GetGroupName)(JNIEnv* env, jclass, jlong g) { return toJString(env, group(g)->name); }
GROUP_JNI(void, setGroupName)(JNIEnv* env, jclass, jlong g, jstring name) { group(g)->name = toString(env, name); }
GROUP_JNI(jint, GetAnimationCount)(JNIEnv*, jclass, jlong g) { return jint(group(g)->animations.size()); }
GROUP_JNI(void, SetStartTime)(JNIEnv*, jclass, jlong g, jdouble time) { group(g)->startTime = time; }
GROUP_JNI(jdouble, GetStartTime)(JNIEnv*, jclass, jlong g) { return group(g)->startTime; }
GROUP_JNI(jint, GetAnimationGroupPlayState)(JNIEnv*, jclass, jlong g) { return group(g)->playState; }

GROUP_JNI(void, AddAnimation)(JNIEnv*, jclass, jlong g, jlong a) {
    if (a) {
        group(g)->animations.push_back(anim(a));
    }
}

/* The group lasts until its last animation ends. */
GROUP_JNI(jdouble, GetDuration)(JNIEnv*, jclass, jlong g) {
    double end = 0;
    for (const Anim* a : group(g)->animations) {
        end = std::max(end, a->startTime + a->duration);
    }
    return end;
}

GROUP_JNI(jlong, GetAnimationByIndex)(JNIEnv*, jclass, jlong g, jint index) {
    std::vector<Anim*>& all = group(g)->animations;
    return inRange(all, index) ? toHandle(all[index]) : 0;
}

GROUP_JNI(jlong, GetAnimationByName)(JNIEnv* env, jclass, jlong g, jstring name) {
    std::vector<jlong> found = select(group(g), byName(toString(env, name)));
    return found.empty() ? 0 : found[0];
}

GROUP_JNI(jint, GetAnimationCountByGeometry)(JNIEnv* env, jclass, jlong g, jint id, jstring control, jstring layer) {
    return jint(select(group(g), byGeometry(id, toString(env, control), toString(env, layer))).size());
}

GROUP_JNI(void, GetAllAnimationByGeometry)(JNIEnv* env, jclass, jlong g, jint id, jstring control, jstring layer, jlongArray out) {
    fillLongs(env, out, select(group(g), byGeometry(id, toString(env, control), toString(env, layer))));
}

GROUP_JNI(jint, GetAnimationCountByType)(JNIEnv*, jclass, jlong g, jint type) {
    return jint(select(group(g), byType(type)).size());
}

GROUP_JNI(void, GetAllAnimationByType)(JNIEnv* env, jclass, jlong g, jint type, jlongArray out) {
    fillLongs(env, out, select(group(g), byType(type)));
}

GROUP_JNI(void, GetAllAnimationByUUID)(JNIEnv* env, jclass, jlong g, jstring uuid, jlongArray out) {
    fillLongs(env, out, select(group(g), byUUID(toString(env, uuid))));
}

GROUP_JNI(jboolean, RemoveAnimation)(JNIEnv* env, jclass, jlong g, jstring name) {
    return take(group(g), byName(toString(env, name)), false, false);
}

GROUP_JNI(jboolean, DeleteAnimation)(JNIEnv* env, jclass, jlong g, jstring name) {
    return take(group(g), byName(toString(env, name)), false, true);
}

GROUP_JNI(void, RemoveAllAnimations)(JNIEnv*, jclass, jlong g) { take(group(g), any(), true, false); }
GROUP_JNI(void, DeleteAllAnimations)(JNIEnv*, jclass, jlong g) { take(group(g), any(), true, true); }

GROUP_JNI(jboolean, RemoveAllAnimationByGeometry)(JNIEnv* env, jclass, jlong g, jint id, jstring control, jstring layer) {
    return take(group(g), byGeometry(id, toString(env, control), toString(env, layer)), true, false);
}

GROUP_JNI(jboolean, RemoveAllAnimationByUUID)(JNIEnv* env, jclass, jlong g, jstring uuid) {
    return take(group(g), byUUID(toString(env, uuid)), true, false);
}

GROUP_JNI(jboolean, DeleteAllAnimationByUUID)(JNIEnv* env, jclass, jlong g, jstring uuid) {
    return take(group(g), byUUID(toString(env, uuid)), true, true);
}
