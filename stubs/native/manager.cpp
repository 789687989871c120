/*
 * Stand-in for the native plotting engine: the animation manager. It keeps the groups in
 * order, the play range, the current group, the controls and the deleted geometries; it plays
 * the range at once, with no clock, reporting each animation's begin and finish through the
 * static Java callbacks; it saves and loads its groups as XML (tinyxml2), JSON and GeoJSON
 * (nlohmann-json).
 */
#include "engine.h"

#include <nlohmann/json.hpp>
#include <tinyxml2.h>

#include <algorithm>
#include <fstream>

using nlohmann::json;

namespace {

struct Manager {
    std::vector<Group*> groups;
    int playStart = 0, playCount = -1; /* a count of -1: every group */
    std::string currentGroup;
    std::vector<Control*> sceneControls, mapControls;
    std::vector<std::string> deletedGeometries;

    ~Manager() {
        for (Group* g : groups) {
            delete g;
        }
    }
};

Manager* instance = nullptr;

Manager& manager() {
    if (!instance) {
        instance = new Manager();
    }
    return *instance;
}

std::vector<Group*>::iterator groupNamed(const std::string& name) {
    std::vector<Group*>& groups = manager().groups;
    return std::find_if(groups.begin(), groups.end(), [&](Group* g) { return g->name == name; });
}

Group* findGroup(const std::string& name) {
    auto it = groupNamed(name);
    return it == manager().groups.end() ? nullptr : *it;
}

/* The play range as start and inclusive end. */
void playRange(int& start, int& end) {
    Manager& m = manager();
    start = m.playCount < 0 ? 0 : m.playStart;
    end = (m.playCount < 0 ? int(m.groups.size()) : m.playStart + m.playCount) - 1;
}

/* Calls AnimationManager's static callback; false when it raised an exception, which stays pending. */
bool callBack(JNIEnv* env, const char* method, const std::string& animationName) {
    jclass cls = env->FindClass("com/torrerio/plot/AnimationManager");
    jmethodID id = env->GetStaticMethodID(cls, method, "(Lcom/torrerio/plot/AnimationManager;Ljava/lang/String;)V");
    jstring name = toJString(env, animationName);
    env->CallStaticVoidMethod(cls, id, nullptr, name);
    env->DeleteLocalRef(name);
    env->DeleteLocalRef(cls);
    return !env->ExceptionCheck();
}

/* ---- groups as JSON, the one model behind the XML, JSON and GeoJSON forms ---- */

json animationToJson(const Anim* a) {
    return {{"type", a->type}, {"name", a->name}, {"caption", a->caption}, {"geometryUUID", a->geometryUUID},
            {"geometryID", a->geometryID}, {"controlName", a->controlName}, {"layerName", a->layerName},
            {"startTime", a->startTime}, {"duration", a->duration}, {"complete", a->complete},
            {"properties", a->properties}, {"path", a->path}};
}

json groupsToJson() {
    json groups = json::array();
    for (const Group* g : manager().groups) {
        json animations = json::array();
        for (const Anim* a : g->animations) {
            animations.push_back(animationToJson(a));
        }
        groups.push_back({{"name", g->name}, {"startTime", g->startTime}, {"animations", animations}});
    }
    return groups;
}

/* Replaces the manager's groups with those described; false, changing nothing, when malformed. */
bool groupsFromJson(const json& groups) {
    std::vector<Group*> loaded;
    try {
        for (const json& jg : groups.at("groups")) {
            Group* g = new Group();
            loaded.push_back(g);
            g->name = jg.at("name").get<std::string>();
            g->startTime = jg.at("startTime").get<double>();
            for (const json& ja : jg.at("animations")) {
                Anim* a = new Anim();
                g->animations.push_back(a);
                a->type = ja.at("type").get<int>();
                a->name = ja.at("name").get<std::string>();
                a->caption = ja.at("caption").get<std::string>();
                a->geometryUUID = ja.at("geometryUUID").get<std::string>();
                a->geometryID = ja.at("geometryID").get<int>();
                a->controlName = ja.at("controlName").get<std::string>();
                a->layerName = ja.at("layerName").get<std::string>();
                a->startTime = ja.at("startTime").get<double>();
                a->duration = ja.at("duration").get<double>();
                a->complete = ja.at("complete").get<double>();
                a->properties = ja.at("properties").get<std::map<std::string, double>>();
                a->path = ja.at("path").get<std::vector<std::array<double, 3>>>();
            }
        }
    } catch (const json::exception&) {
        for (Group* g : loaded) {
            delete g;
        }
        return false;
    }
    for (Group* g : manager().groups) {
        delete g;
    }
    manager().groups = loaded;
    return true;
}

json readJsonFile(const std::string& path) {
    std::ifstream in(path);
    return json::parse(in, nullptr, false);
}

bool isText(const std::string& key) {
    return key == "name" || key == "caption" || key == "geometryUUID" || key == "controlName" || key == "layerName";
}

void setAttributes(tinyxml2::XMLElement* element, const json& object) {
    for (const auto& item : object.items()) {
        if (item.value().is_string()) {
            element->SetAttribute(item.key().c_str(), item.value().get<std::string>().c_str());
        } else if (item.value().is_number()) {
            element->SetAttribute(item.key().c_str(), item.value().get<double>());
        }
    }
}

json attributesOf(const tinyxml2::XMLElement* element) {
    json object = json::object();
    for (const tinyxml2::XMLAttribute* a = element->FirstAttribute(); a; a = a->Next()) {
        object[a->Name()] = isText(a->Name()) ? json(a->Value()) : json(a->DoubleValue());
    }
    return object;
}

} // namespace

void deleteAnimation(Anim* a) {
    std::string geometry = !a->geometryUUID.empty() ? a->geometryUUID : a->geometryID ? std::to_string(a->geometryID) : "";
    std::vector<std::string>& deleted = manager().deletedGeometries;
    if (!geometry.empty() && std::find(deleted.begin(), deleted.end(), geometry) == deleted.end()) {
        deleted.push_back(geometry);
    }
    delete a;
}

#define MANAGER_JNI(ret, name) PLOT_JNI(ret, AnimationManagerNative, name)

MANAGER_JNI(jlong, CreateAnimation)(JNIEnv*, jclass, jint type) {
    Anim* created = new Anim();
    created->type = type;
    return toHandle(created);
}

/* A name already in use gives that group. */
MANAGER_JNI(jlong, AddAnimationGroup)(JNIEnv* env, jclass, jstring name) {
    std::string groupName = toString(env, name);
    Group* g = findGroup(groupName);
    if (!g) {
        g = new Group();
        g->name = groupName;
        manager().groups.push_back(g);
    }
    return toHandle(g);
}

MANAGER_JNI(jlong, GetGroupByName)(JNIEnv* env, jclass, jstring name) { return toHandle(findGroup(toString(env, name))); }
MANAGER_JNI(jint, GetGroupCount)(JNIEnv*, jclass) { return jint(manager().groups.size()); }

MANAGER_JNI(jlong, GetGroupByIndex)(JNIEnv*, jclass, jint index) {
    std::vector<Group*>& groups = manager().groups;
    return inRange(groups, index) ? toHandle(groups[index]) : 0;
}

static void deleteGroup(Group* g) {
    for (Anim* a : g->animations) {
        deleteAnimation(a);
    }
    g->animations.clear();
    delete g;
}

MANAGER_JNI(jboolean, DeleteGroupByName)(JNIEnv* env, jclass, jstring name) {
    auto it = groupNamed(toString(env, name));
    if (it == manager().groups.end()) {
        return false;
    }
    deleteGroup(*it);
    manager().groups.erase(it);
    return true;
}

MANAGER_JNI(void, DeleteAll)(JNIEnv*, jclass) {
    for (Group* g : manager().groups) {
        deleteGroup(g);
    }
    manager().groups.clear();
}

/* The second group's animations go to the end of the first; the second is removed. */
MANAGER_JNI(jboolean, Merge)(JNIEnv* env, jclass, jstring name1, jstring name2) {
    Group* first = findGroup(toString(env, name1));
    auto second = groupNamed(toString(env, name2));
    if (!first || second == manager().groups.end() || *second == first) {
        return false;
    }
    Group* merged = *second;
    first->animations.insert(first->animations.end(), merged->animations.begin(), merged->animations.end());
    merged->animations.clear();
    delete merged;
    manager().groups.erase(second);
    return true;
}

/* The animations from index on go to a new group placed after the old one. */
MANAGER_JNI(jboolean, split)(JNIEnv* env, jclass, jstring oldName, jint index, jstring newName) {
    auto it = groupNamed(toString(env, oldName));
    std::string name = toString(env, newName);
    if (it == manager().groups.end() || findGroup(name) || !inRange((*it)->animations, index)) {
        return false;
    }
    Group* old = *it;
    Group* created = new Group();
    created->name = name;
    created->startTime = old->startTime;
    created->animations.assign(old->animations.begin() + index, old->animations.end());
    old->animations.resize(index);
    manager().groups.insert(it + 1, created);
    return true;
}

MANAGER_JNI(jboolean, MovePrev)(JNIEnv*, jclass, jint index) {
    std::vector<Group*>& groups = manager().groups;
    if (index < 1 || size_t(index) >= groups.size()) {
        return false;
    }
    std::swap(groups[index - 1], groups[index]);
    return true;
}

MANAGER_JNI(jboolean, MoveNext)(JNIEnv*, jclass, jint index) {
    std::vector<Group*>& groups = manager().groups;
    if (index < 0 || size_t(index) + 1 >= groups.size()) {
        return false;
    }
    std::swap(groups[index], groups[index + 1]);
    return true;
}

MANAGER_JNI(jboolean, SetPlayRange)(JNIEnv*, jclass, jint start, jint count) {
    if (start < 0 || count < 1 || size_t(start) + size_t(count) > manager().groups.size()) {
        return false;
    }
    manager().playStart = start;
    manager().playCount = count;
    return true;
}

MANAGER_JNI(void, GetPlayRange)(JNIEnv* env, jclass, jintArray range) {
    jint values[2];
    playRange(values[0], values[1]);
    env->SetIntArrayRegion(range, 0, std::min(env->GetArrayLength(range), jsize(2)), values);
}

MANAGER_JNI(jstring, GetCurrentGroup)(JNIEnv* env, jclass) { return toJString(env, manager().currentGroup); }

/* Plays the range at once: a callback's exception stops the run and stays pending for play(). */
MANAGER_JNI(void, Play)(JNIEnv* env, jclass) {
    Manager& m = manager();
    int start, end;
    playRange(start, end);
    for (int i = start; i <= end && size_t(i) < m.groups.size(); i++) {
        Group* g = m.groups[i];
        m.currentGroup = g->name;
        g->playState = PLAYING_STATE;
        for (size_t j = 0; j < g->animations.size(); j++) {
            if (!callBack(env, "AnimationPlayBeginCallBack", g->animations[j]->name)) {
                return;
            }
            g->animations[j]->complete = 1;
            if (!callBack(env, "AnimationPlayFinishCallBack", g->animations[j]->name)) {
                return;
            }
        }
        g->playState = STOP_STATE;
    }
}

MANAGER_JNI(void, Stop)(JNIEnv*, jclass) {
    for (Group* g : manager().groups) {
        if (g->playState == PLAYING_STATE || g->playState == PAUSE_STATE) {
            g->playState = STOP_STATE;
        }
    }
}

MANAGER_JNI(void, Pause)(JNIEnv*, jclass) {
    for (Group* g : manager().groups) {
        if (g->playState == PLAYING_STATE || g->playState == PAUSE_STATE) {
            g->playState = g->playState == PLAYING_STATE ? PAUSE_STATE : PLAYING_STATE;
        }
    }
}

MANAGER_JNI(void, Reset)(JNIEnv*, jclass) {
    for (Group* g : manager().groups) {
        g->playState = RESET_STATE;
        for (Anim* a : g->animations) {
            a->complete = 0;
        }
    }
}

/* Brings each animation's complete to its group's state: played through when stopped, 0 when reset. */
MANAGER_JNI(void, Excute)(JNIEnv*, jclass) {
    for (Group* g : manager().groups) {
        for (Anim* a : g->animations) {
            if (g->playState == STOP_STATE || g->playState == RESET_STATE) {
                a->complete = g->playState == STOP_STATE ? 1 : 0;
            }
        }
    }
}

MANAGER_JNI(void, AddSceneControl)(JNIEnv*, jclass, jlong control) { manager().sceneControls.push_back(fromHandle<Control>(control)); }
MANAGER_JNI(void, AddMapControl)(JNIEnv*, jclass, jlong control) { manager().mapControls.push_back(fromHandle<Control>(control)); }
MANAGER_JNI(void, RemoveSceneControl)(JNIEnv* env, jclass, jstring name) {
    std::vector<Control*>& controls = manager().sceneControls;
    std::string removed = toString(env, name);
    controls.erase(std::remove_if(controls.begin(), controls.end(), [&](Control* c) { return c->name == removed; }), controls.end());
}
MANAGER_JNI(void, RemoveAllSceneControl)(JNIEnv*, jclass) { manager().sceneControls.clear(); }
MANAGER_JNI(void, RemoveAllMapControl)(JNIEnv*, jclass) { manager().mapControls.clear(); }

MANAGER_JNI(jstring, GetDeletedGeoAnimations)(JNIEnv* env, jclass) {
    std::string joined;
    for (const std::string& geometry : manager().deletedGeometries) {
        joined += (joined.empty() ? "" : "|") + geometry;
    }
    return toJString(env, joined);
}

MANAGER_JNI(void, DeleteAnimationManager)(JNIEnv*, jclass) {
    delete instance;
    instance = nullptr;
}

MANAGER_JNI(jboolean, SaveAnimationToJSON)(JNIEnv* env, jclass, jstring path) {
    std::ofstream out(toString(env, path));
    out << json{{"groups", groupsToJson()}}.dump(1, ' ', false, json::error_handler_t::replace);
    return bool(out);
}

MANAGER_JNI(jboolean, GetAnimationFromJSON)(JNIEnv* env, jclass, jstring path) {
    json j = readJsonFile(toString(env, path));
    return !j.is_discarded() && groupsFromJson(j);
}

/* A FeatureCollection with one feature per group, its fields the feature's properties. */
MANAGER_JNI(jstring, AnimationToGeoJson)(JNIEnv* env, jclass) {
    json features = json::array();
    for (const json& g : groupsToJson()) {
        features.push_back({{"type", "Feature"}, {"geometry", nullptr}, {"properties", g}});
    }
    return toJString(env, json{{"type", "FeatureCollection"}, {"features", features}}.dump(-1, ' ', false, json::error_handler_t::replace));
}

MANAGER_JNI(jboolean, GeoJsonToAnimation)(JNIEnv* env, jclass, jstring text) {
    json j = json::parse(toString(env, text), nullptr, false);
    json groups = json::array();
    try {
        if (j.is_discarded() || j.at("type") != "FeatureCollection") {
            return false;
        }
        for (const json& feature : j.at("features")) {
            groups.push_back(feature.at("properties"));
        }
    } catch (const json::exception&) {
        return false;
    }
    return groupsFromJson({{"groups", groups}});
}

MANAGER_JNI(jboolean, SaveAnimationToXML)(JNIEnv* env, jclass, jstring path) {
    tinyxml2::XMLDocument doc;
    tinyxml2::XMLElement* root = doc.NewElement("Animations");
    doc.InsertEndChild(root);
    for (const json& g : groupsToJson()) {
        tinyxml2::XMLElement* ge = root->InsertNewChildElement("Group");
        setAttributes(ge, g);
        for (const json& a : g["animations"]) {
            tinyxml2::XMLElement* ae = ge->InsertNewChildElement("Animation");
            setAttributes(ae, a);
            for (const auto& p : a["properties"].items()) {
                tinyxml2::XMLElement* pe = ae->InsertNewChildElement("Property");
                pe->SetAttribute("key", p.key().c_str());
                pe->SetAttribute("value", p.value().get<double>());
            }
            for (const json& point : a["path"]) {
                tinyxml2::XMLElement* pe = ae->InsertNewChildElement("PathPoint");
                pe->SetAttribute("x", point[0].get<double>());
                pe->SetAttribute("y", point[1].get<double>());
                pe->SetAttribute("z", point[2].get<double>());
            }
        }
    }
    return doc.SaveFile(toString(env, path).c_str()) == tinyxml2::XML_SUCCESS;
}

MANAGER_JNI(jboolean, GetAnimationFromXML)(JNIEnv* env, jclass, jstring path) {
    tinyxml2::XMLDocument doc;
    if (doc.LoadFile(toString(env, path).c_str()) != tinyxml2::XML_SUCCESS || !doc.FirstChildElement("Animations")) {
        return false;
    }
    json groups = json::array();
    for (auto* ge = doc.FirstChildElement("Animations")->FirstChildElement("Group"); ge; ge = ge->NextSiblingElement("Group")) {
        json g = attributesOf(ge);
        g["animations"] = json::array();
        for (auto* ae = ge->FirstChildElement("Animation"); ae; ae = ae->NextSiblingElement("Animation")) {
            json a = attributesOf(ae);
            a["properties"] = json::object();
            a["path"] = json::array();
            for (auto* pe = ae->FirstChildElement("Property"); pe; pe = pe->NextSiblingElement("Property")) {
                a["properties"][pe->Attribute("key") ? pe->Attribute("key") : ""] = pe->DoubleAttribute("value");
            }
            for (auto* pe = ae->FirstChildElement("PathPoint"); pe; pe = pe->NextSiblingElement("PathPoint")) {
                a["path"].push_back({pe->DoubleAttribute("x"), pe->DoubleAttribute("y"), pe->DoubleAttribute("z")});
            }
            g["animations"].push_back(a);
        }
        groups.push_back(g);
    }
    return groupsFromJson({{"groups", groups}});
}
