/*
 * Stand-in for the native plotting engine that the plot library reaches through JNI: no
 * rendering; its objects live in memory and every answer is computed from what callers gave.
 * This header holds the objects its entry points share. Handles are pointers to them, 0 = none.
 */
#pragma once

#include <jni.h>

#include <array>
#include <map>
#include <string>
#include <vector>

#define PLOT_JNI(ret, cls, name) extern "C" JNIEXPORT ret JNICALL Java_com_torrerio_plot_##cls##_jni_1##name

std::string toString(JNIEnv* env, jstring s);
jstring toJString(JNIEnv* env, const std::string& s);

template <class T> T* fromHandle(jlong handle) { return reinterpret_cast<T*>(handle); }
template <class T> jlong toHandle(T* object) { return reinterpret_cast<jlong>(object); }

/* Fill a Java array with at most its own length of values. */
void fillLongs(JNIEnv* env, jlongArray array, const std::vector<jlong>& values);
void fillDoubles(JNIEnv* env, jdoubleArray array, const double* values, size_t count);

template <class T> bool inRange(const std::vector<T>& values, jint index) {
    return index >= 0 && size_t(index) < values.size();
}

/* A graphic object: its ID and control points. */
struct Geo {
    int id = 0;
    std::vector<std::array<double, 2>> points;
};

/* Common bounds of the objects: left, bottom, right, top; all 0 when there are no points. */
void boundsOf(const std::vector<const Geo*>& geos, double bounds[4]);
/* A new closed line along the rectangle of the bounds. */
Geo* rectangleOf(const double bounds[4]);
std::vector<const Geo*> geosOf(JNIEnv* env, jlongArray handles);

/* The object types the engine's rules tell apart (GraphicObjectType). */
enum ObjectType { DOT = 1, ALGO_LINE = 2, ALGO_POLYGON = 3 };

/* A node of a symbol library's tree: a group or a symbol. */
struct Node {
    int nodeType = 0; /* 0 group, 1 symbol (SymbolInfoNodeType) */
    int objectType = 0;
    int libId = 0;
    int code = 0;
    std::string name;
    int innerCode = 0, dotMode = 0, relationModelID = 0, dotRankPos = 0;
    std::vector<int> dotRanks;
    bool middleMarkExist = false;
    std::array<double, 4> middleMarkBounds{};
    std::array<double, 2> anchor2D{}, anchor3D{};
    int lineColor = 0xFF000000;
    std::vector<int> subAlgos;
    std::array<double, 3> rotate3D{};
    std::vector<Geo> cells;
    std::vector<Node*> children;

    Node() = default;
    Node(const Node& other);
    Node& operator=(const Node&) = delete;
    ~Node();
};

struct Library {
    int id = 0;
    std::string name, classification, creator, createTime, modifyTime, version = "1.0";
    Node* root = new Node();

    ~Library() { delete root; }
};

/* A named map or scene control. */
struct Control {
    std::string name;
};

/* An animation: base fields, the properties of its kind by name, and a way animation's path. */
struct Anim {
    int type = -1;
    std::string name, caption, geometryUUID, controlName, layerName;
    int geometryID = 0;
    double startTime = 0, duration = 0, complete = 0;
    std::map<std::string, double> properties;
    std::vector<std::array<double, 3>> path;
};

/* Play states of a group (AnimationDefine.AnimationGroupPlayState). */
enum PlayState { UNKNOWN_STATE = 0, PLAYING_STATE = 1, PAUSE_STATE = 2, STOP_STATE = 3, RESET_STATE = 4 };

struct Group {
    std::string name;
    double startTime = 0;
    int playState = UNKNOWN_STATE;
    std::vector<Anim*> animations;

    ~Group() {
        for (Anim* a : animations) {
            delete a;
        }
    }
};

/* Frees the animation, noting its geometry among those whose animations were deleted. */
void deleteAnimation(Anim* animation);
