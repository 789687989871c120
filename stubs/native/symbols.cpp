/*
 * Stand-in for the native plotting engine: symbol libraries (manager, library tree, symbol
 * info, symbol cells) and their library files, written and read as JSON with nlohmann-json.
 */
#include "engine.h"

#include <nlohmann/json.hpp>

#include <algorithm>
#include <ctime>
#include <fstream>
#include <functional>
#include <memory>

using nlohmann::json;

namespace {

std::vector<Library*> libraries;
std::string modelLibPath;

const char* FILE_FORMAT = "plot-symbol-library";

std::string now() {
    char text[32];
    std::time_t t = std::time(nullptr);
    std::strftime(text, sizeof text, "%Y-%m-%d %H:%M:%S", std::localtime(&t));
    return text;
}

Library* libraryById(int id) {
    for (Library* lib : libraries) {
        if (lib->id == id) {
            return lib;
        }
    }
    return nullptr;
}

/* Visits every node under root, root excluded, depth first in child order. */
void walk(Node* root, const std::function<void(Node*)>& visit) {
    for (Node* child : root->children) {
        visit(child);
        walk(child, visit);
    }
}

/* The first symbol with code under root; with orGroup, the first symbol or group. */
Node* findSymbol(Node* root, int code, bool orGroup = false) {
    Node* found = nullptr;
    walk(root, [&](Node* n) {
        if (!found && (n->nodeType == 1 || orGroup) && n->code == code) {
            found = n;
        }
    });
    return found;
}

Node* symbolOf(int libId, int code, bool orGroup = false) {
    Library* lib = libraryById(libId);
    return lib ? findSymbol(lib->root, code, orGroup) : nullptr;
}

Node* findParent(Node* root, Node* target) {
    for (Node* child : root->children) {
        if (child == target) {
            return root;
        }
        if (Node* parent = findParent(child, target)) {
            return parent;
        }
    }
    return nullptr;
}

/* True when node is ancestor itself or lies under it. */
bool within(Node* ancestor, Node* node) {
    return ancestor == node || findParent(ancestor, node) != nullptr;
}

int countSymbols(Library* lib, const std::function<bool(int)>& ofType) {
    int count = 0;
    walk(lib->root, [&](Node* n) {
        if (n->nodeType == 1 && ofType(n->objectType)) {
            count++;
        }
    });
    return count;
}

bool isAlgo(int type) { return type == ALGO_LINE || type == ALGO_POLYGON; }

/* The plain rule: a dot takes one control point, a line at least two, a polygon at least three. */
int minEditPoints(int type) { return type == DOT ? 1 : type == ALGO_LINE ? 2 : type == ALGO_POLYGON ? 3 : 0; }
int maxEditPoints(int type) { return type == DOT ? 1 : isAlgo(type) ? -1 : 0; }

json nodeToJson(const Node& n) {
    json cells = json::array();
    for (const Geo& cell : n.cells) {
        cells.push_back({{"id", cell.id}, {"points", cell.points}});
    }
    json children = json::array();
    for (const Node* child : n.children) {
        children.push_back(nodeToJson(*child));
    }
    return {{"nodeType", n.nodeType}, {"objectType", n.objectType}, {"code", n.code}, {"name", n.name},
            {"innerCode", n.innerCode}, {"dotMode", n.dotMode}, {"relationModelID", n.relationModelID},
            {"dotRankPos", n.dotRankPos}, {"dotRanks", n.dotRanks}, {"middleMarkExist", n.middleMarkExist},
            {"middleMarkBounds", n.middleMarkBounds}, {"anchor2D", n.anchor2D}, {"anchor3D", n.anchor3D},
            {"lineColor", n.lineColor}, {"subAlgos", n.subAlgos}, {"rotate3D", n.rotate3D},
            {"cells", cells}, {"children", children}};
}

Node* nodeFromJson(const json& j, int libId) {
    Node* n = new Node();
    n->libId = libId;
    n->nodeType = j.value("nodeType", 0);
    n->objectType = j.value("objectType", 0);
    n->code = j.value("code", 0);
    n->name = j.value("name", "");
    n->innerCode = j.value("innerCode", 0);
    n->dotMode = j.value("dotMode", 0);
    n->relationModelID = j.value("relationModelID", 0);
    n->dotRankPos = j.value("dotRankPos", 0);
    n->dotRanks = j.value("dotRanks", std::vector<int>());
    n->middleMarkExist = j.value("middleMarkExist", false);
    n->middleMarkBounds = j.value("middleMarkBounds", std::array<double, 4>{});
    n->anchor2D = j.value("anchor2D", std::array<double, 2>{});
    n->anchor3D = j.value("anchor3D", std::array<double, 2>{});
    n->lineColor = j.value("lineColor", int(0xFF000000));
    n->subAlgos = j.value("subAlgos", std::vector<int>());
    n->rotate3D = j.value("rotate3D", std::array<double, 3>{});
    for (const json& cell : j.value("cells", json::array())) {
        n->cells.push_back({cell.value("id", 0), cell.value("points", std::vector<std::array<double, 2>>())});
    }
    for (const json& child : j.value("children", json::array())) {
        n->children.push_back(nodeFromJson(child, libId));
    }
    return n;
}

bool writeLibrary(Library* lib, const std::string& path) {
    json j = {{"format", FILE_FORMAT}, {"id", lib->id}, {"name", lib->name},
              {"classification", lib->classification}, {"creator", lib->creator},
              {"createTime", lib->createTime}, {"modifyTime", lib->modifyTime}, {"version", lib->version},
              {"root", nodeToJson(*lib->root)}};
    std::ofstream out(path);
    // Text from Java is modified UTF-8; bytes that are not valid UTF-8 are replaced, not thrown.
    out << j.dump(1, ' ', false, json::error_handler_t::replace);
    return bool(out);
}

/* The library in the file, or null when the file is missing or holds no library. */
Library* loadLibrary(const std::string& path) {
    std::ifstream in(path);
    json j = json::parse(in, nullptr, false);
    std::unique_ptr<Library> lib(new Library());
    try {
        if (j.is_discarded() || j.at("format") != FILE_FORMAT) {
            return nullptr;
        }
        lib->id = j.value("id", 0);
        lib->name = j.value("name", "");
        lib->classification = j.value("classification", "");
        lib->creator = j.value("creator", "");
        lib->createTime = j.value("createTime", "");
        lib->modifyTime = j.value("modifyTime", "");
        lib->version = j.value("version", "");
        delete lib->root;
        lib->root = nullptr;
        lib->root = nodeFromJson(j.at("root"), lib->id);
    } catch (const json::exception&) {
        return nullptr;
    }
    return lib.release();
}

/* Moves node to position index of group; index is clamped to the group's children. */
bool moveNode(Library* lib, Node* node, Node* group, int index) {
    if (!node || !group || group->nodeType != 0 || within(node, group)) {
        return false;
    }
    Node* parent = findParent(lib->root, node);
    if (!parent || !within(lib->root, group)) {
        return false;
    }
    parent->children.erase(std::find(parent->children.begin(), parent->children.end(), node));
    index = std::max(0, std::min(index, int(group->children.size())));
    group->children.insert(group->children.begin() + index, node);
    lib->modifyTime = now();
    return true;
}

Library* lib(jlong handle) { return fromHandle<Library>(handle); }
Node* node(jlong handle) { return fromHandle<Node>(handle); }
Node* groupOr(Library* library, jlong handle) { return handle ? node(handle) : library->root; }

} // namespace

Node::Node(const Node& other)
    : nodeType(other.nodeType), objectType(other.objectType), libId(other.libId), code(other.code),
      name(other.name), innerCode(other.innerCode), dotMode(other.dotMode),
      relationModelID(other.relationModelID), dotRankPos(other.dotRankPos), dotRanks(other.dotRanks),
      middleMarkExist(other.middleMarkExist), middleMarkBounds(other.middleMarkBounds),
      anchor2D(other.anchor2D), anchor3D(other.anchor3D), lineColor(other.lineColor),
      subAlgos(other.subAlgos), rotate3D(other.rotate3D), cells(other.cells) {
    for (const Node* child : other.children) {
        children.push_back(new Node(*child));
    }
}

Node::~Node() {
    for (Node* child : children) {
        delete child;
    }
}

/* ---- SymbolLibManagerNative ---- */

PLOT_JNI(jboolean, SymbolLibManagerNative, IsCanCreateFlagCompound)(JNIEnv*, jclass, jint libId, jint code) {
    Node* n = symbolOf(libId, code);
    return n && n->objectType == DOT;
}

PLOT_JNI(jboolean, SymbolLibManagerNative, IsJBSymbolLib)(JNIEnv* env, jclass, jstring path) {
    std::unique_ptr<Library> lib(loadLibrary(toString(env, path)));
    return lib && lib->classification == "JB";
}

PLOT_JNI(jint, SymbolLibManagerNative, AddSymbolLib)(JNIEnv* env, jclass, jstring path) {
    Library* loaded = loadLibrary(toString(env, path));
    if (!loaded) {
        return -1;
    }
    if (libraryById(loaded->id)) {
        int maxId = 0;
        for (Library* open : libraries) {
            maxId = std::max(maxId, open->id);
        }
        loaded->id = loaded->root->libId = maxId + 1;
        walk(loaded->root, [&](Node* n) { n->libId = loaded->id; });
    }
    libraries.push_back(loaded);
    return loaded->id;
}

PLOT_JNI(void, SymbolLibManagerNative, CloseSymbolLib)(JNIEnv*, jclass, jint libId) {
    Library* closing = libraryById(libId);
    if (closing) {
        libraries.erase(std::find(libraries.begin(), libraries.end(), closing));
        delete closing;
    }
}

PLOT_JNI(void, SymbolLibManagerNative, AddModelLib)(JNIEnv* env, jclass, jstring path) {
    modelLibPath = toString(env, path);
}

PLOT_JNI(jint, SymbolLibManagerNative, GetCount)(JNIEnv*, jclass) {
    return jint(libraries.size());
}

PLOT_JNI(jlong, SymbolLibManagerNative, GetLibrary)(JNIEnv*, jclass, jint libId) {
    return toHandle(libraryById(libId));
}

PLOT_JNI(void, SymbolLibManagerNative, GetLibraryId)(JNIEnv* env, jclass, jintArray ids) {
    jsize count = std::min(env->GetArrayLength(ids), jsize(libraries.size()));
    for (jsize i = 0; i < count; i++) {
        jint id = libraries[i]->id;
        env->SetIntArrayRegion(ids, i, 1, &id);
    }
}

PLOT_JNI(jint, SymbolLibManagerNative, GetSymbolType)(JNIEnv*, jclass, jint libId, jint code) {
    Node* n = symbolOf(libId, code, true);
    return n ? n->objectType : 0;
}

PLOT_JNI(jint, SymbolLibManagerNative, GetSymbolMaxEidtPts)(JNIEnv*, jclass, jint libId, jint code) {
    Node* n = symbolOf(libId, code);
    return n ? maxEditPoints(n->objectType) : 0;
}

PLOT_JNI(jint, SymbolLibManagerNative, GetSymbolMinEidtPts)(JNIEnv*, jclass, jint libId, jint code) {
    Node* n = symbolOf(libId, code);
    return n ? minEditPoints(n->objectType) : 0;
}

PLOT_JNI(jstring, SymbolLibManagerNative, GetSymbolName)(JNIEnv* env, jclass, jint libId, jint code) {
    Node* n = symbolOf(libId, code, true);
    return toJString(env, n ? n->name : "");
}

PLOT_JNI(void, SymbolLibManagerNative, CreateSymbolLib)(JNIEnv* env, jclass, jint libId, jstring name) {
    if (libraryById(libId)) {
        return;
    }
    Library* created = new Library();
    created->id = created->root->libId = libId;
    created->name = toString(env, name);
    created->createTime = created->modifyTime = now();
    libraries.push_back(created);
}

/* ---- SymbolLibraryNative ---- */

PLOT_JNI(jlong, SymbolLibraryNative, GetRootNode)(JNIEnv*, jclass, jlong h) { return toHandle(lib(h)->root); }
PLOT_JNI(jint, SymbolLibraryNative, GetLibId)(JNIEnv*, jclass, jlong h) { return lib(h)->id; }
PLOT_JNI(jstring, SymbolLibraryNative, GetSymbolLibName)(JNIEnv* env, jclass, jlong h) { return toJString(env, lib(h)->name); }
PLOT_JNI(jstring, SymbolLibraryNative, GetClassFication)(JNIEnv* env, jclass, jlong h) { return toJString(env, lib(h)->classification); }
PLOT_JNI(jstring, SymbolLibraryNative, GetCreateTime)(JNIEnv* env, jclass, jlong h) { return toJString(env, lib(h)->createTime); }
PLOT_JNI(jstring, SymbolLibraryNative, GetCreator)(JNIEnv* env, jclass, jlong h) { return toJString(env, lib(h)->creator); }
PLOT_JNI(jstring, SymbolLibraryNative, GetModifyTime)(JNIEnv* env, jclass, jlong h) { return toJString(env, lib(h)->modifyTime); }
PLOT_JNI(jstring, SymbolLibraryNative, GetVersion)(JNIEnv* env, jclass, jlong h) { return toJString(env, lib(h)->version); }

PLOT_JNI(jint, SymbolLibraryNative, GetSymbolCount)(JNIEnv*, jclass, jlong h) {
    return countSymbols(lib(h), [](int) { return true; });
}

PLOT_JNI(jint, SymbolLibraryNative, GetSymbolDotCount)(JNIEnv*, jclass, jlong h) {
    return countSymbols(lib(h), [](int type) { return type == DOT; });
}

PLOT_JNI(jint, SymbolLibraryNative, GetSymbolAlgoCount)(JNIEnv*, jclass, jlong h) {
    return countSymbols(lib(h), isAlgo);
}

/* Query: the nodes, groups included, whose name contains the key. */
static std::vector<jlong> query(jlong h, const std::string& key) {
    std::vector<jlong> found;
    walk(lib(h)->root, [&](Node* n) {
        if (n->name.find(key) != std::string::npos) {
            found.push_back(toHandle(n));
        }
    });
    return found;
}

PLOT_JNI(jint, SymbolLibraryNative, GetQuerySymbolCount)(JNIEnv* env, jclass, jlong h, jstring key) {
    return jint(query(h, toString(env, key)).size());
}

PLOT_JNI(void, SymbolLibraryNative, QuerySymbol)(JNIEnv* env, jclass, jlong h, jstring key, jlongArray nodes) {
    fillLongs(env, nodes, query(h, toString(env, key)));
}

PLOT_JNI(jboolean, SymbolLibraryNative, CompressAndSave)(JNIEnv* env, jclass, jlong h, jstring path) {
    lib(h)->modifyTime = now();
    return writeLibrary(lib(h), toString(env, path));
}

PLOT_JNI(jboolean, SymbolLibraryNative, MoveSymbol)(JNIEnv*, jclass, jlong h, jint index, jlong symbol, jlong group) {
    Node* moving = node(symbol);
    return moving && moving->nodeType == 1 && moveNode(lib(h), moving, groupOr(lib(h), group), index);
}

PLOT_JNI(jboolean, SymbolLibraryNative, MoveSymbol1)(JNIEnv*, jclass, jlong h, jlong symbol, jlong oldParent, jlong newParent) {
    Node* moving = node(symbol);
    Node* from = groupOr(lib(h), oldParent);
    Node* to = groupOr(lib(h), newParent);
    return moving && moving->nodeType == 1 && findParent(lib(h)->root, moving) == from
        && moveNode(lib(h), moving, to, int(to->children.size()));
}

PLOT_JNI(jboolean, SymbolLibraryNative, MoveGroup)(JNIEnv*, jclass, jlong h, jint index, jlong group, jlong parent) {
    Node* moving = node(group);
    return moving && moving->nodeType == 0 && moveNode(lib(h), moving, groupOr(lib(h), parent), index);
}

PLOT_JNI(jlong, SymbolLibraryNative, AddGroup)(JNIEnv* env, jclass, jlong h, jstring name, jlong parent) {
    Node* group = groupOr(lib(h), parent);
    if (group->nodeType != 0) {
        return 0;
    }
    Node* added = new Node();
    added->libId = lib(h)->id;
    added->name = toString(env, name);
    group->children.push_back(added);
    lib(h)->modifyTime = now();
    return toHandle(added);
}

/* Codes are unique in a library: a code already used gives no symbol. */
PLOT_JNI(jlong, SymbolLibraryNative, CreateSymbol)(JNIEnv* env, jclass, jlong h, jlong parent, jint objectType, jint code, jstring name) {
    Node* group = groupOr(lib(h), parent);
    if (group->nodeType != 0 || findSymbol(lib(h)->root, code)) {
        return 0;
    }
    Node* created = new Node();
    created->nodeType = 1;
    created->objectType = objectType;
    created->libId = lib(h)->id;
    created->code = code;
    created->name = toString(env, name);
    group->children.push_back(created);
    lib(h)->modifyTime = now();
    return toHandle(created);
}

PLOT_JNI(jboolean, SymbolLibraryNative, DeleteSymbolInfo)(JNIEnv*, jclass, jlong h, jlong target, jlong parent) {
    std::vector<Node*>& children = groupOr(lib(h), parent)->children;
    auto it = std::find(children.begin(), children.end(), node(target));
    if (it == children.end()) {
        return false;
    }
    children.erase(it);
    delete node(target);
    lib(h)->modifyTime = now();
    return true;
}

PLOT_JNI(void, SymbolLibraryNative, GetDefaultRotate3D)(JNIEnv* env, jclass, jlong h, jint code, jdoubleArray rotate) {
    Node* n = findSymbol(lib(h)->root, code);
    if (n) {
        fillDoubles(env, rotate, n->rotate3D.data(), n->rotate3D.size());
    }
}

/* Adds this library's symbols into the library file; a symbol of the same code is replaced only with cover. */
PLOT_JNI(jboolean, SymbolLibraryNative, MergeTo)(JNIEnv* env, jclass, jlong h, jstring path, jboolean cover) {
    std::string file = toString(env, path);
    Library* target = loadLibrary(file);
    if (!target) {
        return false;
    }
    walk(lib(h)->root, [&](Node* source) {
        if (source->nodeType != 1) {
            return;
        }
        Node* copy = new Node(*source);
        copy->libId = target->id;
        Node* existing = findSymbol(target->root, source->code);
        if (!existing) {
            target->root->children.push_back(copy);
        } else if (cover) {
            Node* parent = findParent(target->root, existing);
            *std::find(parent->children.begin(), parent->children.end(), existing) = copy;
            delete existing;
        } else {
            delete copy;
        }
    });
    target->modifyTime = now();
    bool written = writeLibrary(target, file);
    delete target;
    return written;
}

/* Keeps copies of the geometries as the symbol's cells, adding the symbol under the parent when the library lacks it. */
PLOT_JNI(jboolean, SymbolLibraryNative, SaveSymbol)(JNIEnv* env, jclass, jlong h, jlong symbol, jlong parent, jlongArray geometries) {
    Node* given = node(symbol);
    Node* group = groupOr(lib(h), parent);
    if (!given) {
        return false;
    }
    Node* target = findParent(lib(h)->root, given) ? given : findSymbol(lib(h)->root, given->code);
    if (!target) {
        if (group->nodeType != 0) {
            return false;
        }
        target = new Node(*given);
        target->libId = lib(h)->id;
        group->children.push_back(target);
    }
    target->cells.clear();
    for (const Geo* geo : geosOf(env, geometries)) {
        target->cells.push_back(*geo);
    }
    lib(h)->modifyTime = now();
    return true;
}

/* New copies of the symbol's cells, with a surround line around them all when asked. */
static std::vector<jlong> symbolCells(jlong h, int code, bool surroundLine) {
    std::vector<jlong> cells;
    Node* n = findSymbol(lib(h)->root, code);
    if (!n || n->cells.empty()) {
        return cells;
    }
    std::vector<const Geo*> geos;
    for (const Geo& cell : n->cells) {
        geos.push_back(&cell);
        cells.push_back(toHandle(new Geo(cell)));
    }
    if (surroundLine) {
        double bounds[4];
        boundsOf(geos, bounds);
        cells.push_back(toHandle(rectangleOf(bounds)));
    }
    return cells;
}

PLOT_JNI(jint, SymbolLibraryNative, GetSymbolCellsCount)(JNIEnv*, jclass, jlong h, jint code, jboolean surroundLine) {
    Node* n = findSymbol(lib(h)->root, code);
    return n && !n->cells.empty() ? jint(n->cells.size()) + (surroundLine ? 1 : 0) : 0;
}

PLOT_JNI(void, SymbolLibraryNative, GetSymbolCells)(JNIEnv* env, jclass, jlong h, jint code, jlongArray cells, jboolean surroundLine) {
    fillLongs(env, cells, symbolCells(h, code, surroundLine));
}

/* ---- SymbolInfoNative ---- */

#define NODE_FIELD(type, name, field) \
    PLOT_JNI(type, SymbolInfoNative, Get##name)(JNIEnv*, jclass, jlong h) { return node(h)->field; } \
    PLOT_JNI(void, SymbolInfoNative, Set##name)(JNIEnv*, jclass, jlong h, type value) { node(h)->field = value; }

NODE_FIELD(jint, NodeType, nodeType)
NODE_FIELD(jint, ObjectType, objectType)
NODE_FIELD(jint, SymbolLibId, libId)
NODE_FIELD(jint, SymbolCode, code)
NODE_FIELD(jint, InnerCode, innerCode)
NODE_FIELD(jint, DotMode, dotMode)
NODE_FIELD(jint, RelationModelID, relationModelID)
NODE_FIELD(jint, DotRankPos, dotRankPos)
NODE_FIELD(jboolean, MiddleMarkExist, middleMarkExist)
NODE_FIELD(jint, LineColor, lineColor)

PLOT_JNI(jlong, SymbolInfoNative, New)(JNIEnv*, jclass) { return toHandle(new Node()); }
PLOT_JNI(void, SymbolInfoNative, Delete)(JNIEnv*, jclass, jlong h) { delete node(h); }
PLOT_JNI(jint, SymbolInfoNative, GetChildCount)(JNIEnv*, jclass, jlong h) { return jint(node(h)->children.size()); }
PLOT_JNI(jstring, SymbolInfoNative, GetSymbolName)(JNIEnv* env, jclass, jlong h) { return toJString(env, node(h)->name); }
PLOT_JNI(void, SymbolInfoNative, SetSymbolName)(JNIEnv* env, jclass, jlong h, jstring v) { node(h)->name = toString(env, v); }
PLOT_JNI(jint, SymbolInfoNative, GetDotRanksCount)(JNIEnv*, jclass, jlong h) { return jint(node(h)->dotRanks.size()); }
PLOT_JNI(jint, SymbolInfoNative, GetSubAlgosCount)(JNIEnv*, jclass, jlong h) { return jint(node(h)->subAlgos.size()); }

PLOT_JNI(jlong, SymbolInfoNative, GetChildSymbol)(JNIEnv*, jclass, jlong h, jint index) {
    std::vector<Node*>& children = node(h)->children;
    return inRange(children, index) ? toHandle(children[index]) : 0;
}

PLOT_JNI(jint, SymbolInfoNative, GetSubAlgo)(JNIEnv*, jclass, jlong h, jint index) {
    std::vector<int>& algos = node(h)->subAlgos;
    return inRange(algos, index) ? algos[index] : 0;
}

PLOT_JNI(void, SymbolInfoNative, GetDotRanks)(JNIEnv* env, jclass, jlong h, jintArray ranks) {
    std::vector<int>& stored = node(h)->dotRanks;
    env->SetIntArrayRegion(ranks, 0, std::min(env->GetArrayLength(ranks), jsize(stored.size())), stored.data());
}

PLOT_JNI(void, SymbolInfoNative, SetDotRanks)(JNIEnv* env, jclass, jlong h, jintArray ranks) {
    std::vector<int>& stored = node(h)->dotRanks;
    stored.resize(env->GetArrayLength(ranks));
    env->GetIntArrayRegion(ranks, 0, jsize(stored.size()), stored.data());
}

PLOT_JNI(void, SymbolInfoNative, GetMiddleMarkBounds)(JNIEnv* env, jclass, jlong h, jdoubleArray b) { fillDoubles(env, b, node(h)->middleMarkBounds.data(), node(h)->middleMarkBounds.size()); }
PLOT_JNI(void, SymbolInfoNative, GetAnchorPoint2D)(JNIEnv* env, jclass, jlong h, jdoubleArray p) { fillDoubles(env, p, node(h)->anchor2D.data(), node(h)->anchor2D.size()); }
PLOT_JNI(void, SymbolInfoNative, GetAnchorPoint3D)(JNIEnv* env, jclass, jlong h, jdoubleArray p) { fillDoubles(env, p, node(h)->anchor3D.data(), node(h)->anchor3D.size()); }
PLOT_JNI(void, SymbolInfoNative, SetAnchorPoint2D)(JNIEnv*, jclass, jlong h, jdouble x, jdouble y) { node(h)->anchor2D = {x, y}; }
PLOT_JNI(void, SymbolInfoNative, SetAnchorPoint3D)(JNIEnv*, jclass, jlong h, jdouble x, jdouble y) { node(h)->anchor3D = {x, y}; }

PLOT_JNI(void, SymbolInfoNative, SetMiddleMarkBounds)(JNIEnv* env, jclass, jlong h, jdoubleArray b) {
    std::array<double, 4>& stored = node(h)->middleMarkBounds;
    env->GetDoubleArrayRegion(b, 0, std::min(env->GetArrayLength(b), jsize(4)), stored.data());
}
