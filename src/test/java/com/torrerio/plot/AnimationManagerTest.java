/*
 * Exercises AnimationManager through an instance built by reflection in AnimationTest.manager,
 * because getInstance refuses without a licence. Before each test that instance is emptied with
 * deleteAnimationManager, so every test starts with no groups. threeGroups builds a fixed set of
 * groups and animations, and assertThreeGroupsBack checks it again after each save and load round
 * trip. The tests cover group ordering, splitting and merging, the play range and its states,
 * listener dispatch, scene and map controls, three save formats with their failure cases, and the
 * record of deleted geometries.
 */
package com.torrerio.plot;

import static org.junit.jupiter.api.Assertions.*;

import com.torrerio.data.GeoGraphicObject;
import com.torrerio.data.Point3D;
import com.torrerio.ui.SceneControl;
import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AnimationManagerTest {
    @TempDir
    Path dir;

    AnimationManager manager;

    @BeforeEach
    void emptyManager() {
        manager = AnimationTest.manager();
        // Emptying right after construction leaves zero groups and a null deleted-geometry list,
        // which deletedGeometriesAndDeletingTheManager relies on.
        manager.deleteAnimationManager();
    }

    /** Groups g0, g1, g2; g0 holds a way animation "a" and a blink "b". */
    void threeGroups() {
        // g0 is added first, so the group order is g0,g1,g2. The way and blink values set here are
        // exactly the ones assertThreeGroupsBack reads back.
        AnimationGroup g0 = manager.addAnimationGroup("g0");
        AnimationWay way = (AnimationWay) AnimationTest.animation(manager, AnimationDefine.AnimationType.WayAnimation, "a");
        way.addPathPt(new Point3D(1, 2, 3));
        way.setTrackLineWidth(1.5);
        way.setCaption("caption");
        // This UUID reappears in getDeletedGeoAnimations once animation "a" is deleted.
        way.setGeometry("uuid-a");
        AnimationBlink blink = (AnimationBlink) AnimationTest.animation(manager, AnimationDefine.AnimationType.BlinkAnimation, "b");
        blink.setBlinkAnimationReplaceColor(new Color(9, 8, 7, 6));
        blink.setDuration(2.5);
        g0.addAnimation(way);
        g0.addAnimation(blink);
        g0.setStartTime(4);
        manager.addAnimationGroup("g1");
        manager.addAnimationGroup("g2");
    }

    /**
     * Joins group names in index order with commas and no spaces, for example "g0,g1,g2", so any
     * reordering shows up in one string comparison.
     */
    String groupNames() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < manager.getGroupCount(); i++) {
            names.append(i == 0 ? "" : ",").append(manager.getGroupByIndex(i).getGroupName());
        }
        return names.toString();
    }

    @Test
    void manageGroups() {
        threeGroups();
        // An unknown group name yields null rather than throwing.
        assertSame(null, manager.getGroupByName("none"));
        assertEquals(2, manager.getGroupByName("g0").getAllAnimation().size());
        // Splitting g0 at index 1 moves its animation at that index, b, into a new group placed
        // right after g0, giving g0,g0b,g1,g2.
        assertTrue(manager.split("g0", 1, "g0b"));
        assertEquals("g0,g0b,g1,g2", groupNames());
        assertEquals("b", manager.getGroupByName("g0b").getAnimationByIndex(0).getName());
        // A split is refused when the new name already exists, whether it is another group or the
        // source group itself.
        assertFalse(manager.split("g0", 1, "g1"));
        assertFalse(manager.split("g0", 1, "g0"));
        // g1 holds no animations, so there is nothing at index 0 to split off.
        assertFalse(manager.split("g1", 0, "g3"));
        // Merging moves g0b's animations back into g0 and removes g0b: the later order has three
        // groups and g0 holds 2 again.
        assertTrue(manager.merge("g0", "g0b"));
        assertFalse(manager.merge("g0", "none"));
        assertEquals(2, manager.getGroupByName("g0").getAnimationCount());

        // Trace from g0,g1,g2. moveNext(0) swaps g0 with the next group, giving g1,g0,g2.
        // movePrev(2) swaps g2 with the previous group, giving g1,g2,g0. Moving the first group
        // back or the last group on fails.
        assertTrue(manager.moveNext(0));
        assertTrue(manager.movePrev(2));
        assertFalse(manager.movePrev(0));
        assertFalse(manager.moveNext(2));
        assertEquals("g1,g2,g0", groupNames());

        // The range covers indexes 1 to 2 inclusive, so the count is 2 - 1 + 1 = 2.
        assertTrue(manager.setPlayRang(1, 2));
        assertEquals(1, manager.getStartGroupOfPlayRang());
        assertEquals(2, manager.getEndGroupOfPlayRang());
        assertEquals(2, manager.getCountOfPlayRange());
        // A range whose start equals its end is refused.
        assertFalse(manager.setPlayRang(2, 2));
        assertTrue(manager.deleteGroupByName("g2"));
        assertFalse(manager.deleteGroupByName("g2"));
        manager.deleteAll();
        assertEquals(0, manager.getGroupCount());
    }

    @Test
    void playReportsThroughTheLicensedCallbacks() {
        threeGroups();
        assertTrue(manager.setPlayRang(1, 2));
        // With only the empty groups g1 and g2 in range, play returns normally. It ends on g2,
        // leaves g1 stopped and never touches g0.
        manager.play();
        assertEquals("g2", manager.getCurrentGroup());
        assertEquals(AnimationDefine.AnimationGroupPlayState.UnKnownState, manager.getGroupByName("g0").GetAnimationGroupPlayState());
        assertEquals(AnimationDefine.AnimationGroupPlayState.StopState, manager.getGroupByName("g1").GetAnimationGroupPlayState());

        assertTrue(manager.setPlayRang(0, 1));
        // Once g0 is in range, play throws the licence refusal, but only after making g0 current
        // and setting it playing, so the calls below act on g0.
        IllegalStateException refusal = assertThrows(IllegalStateException.class, manager::play);
        assertTrue(refusal.getMessage().startsWith("Licence refused"));
        AnimationGroup g0 = manager.getGroupByName("g0");
        assertEquals("g0", manager.getCurrentGroup());
        assertEquals(AnimationDefine.AnimationGroupPlayState.PlayingState, g0.GetAnimationGroupPlayState());
        // A second pause resumes, so pause toggles between paused and playing.
        manager.pause();
        assertEquals(AnimationDefine.AnimationGroupPlayState.PauseState, g0.GetAnimationGroupPlayState());
        manager.pause();
        assertEquals(AnimationDefine.AnimationGroupPlayState.PlayingState, g0.GetAnimationGroupPlayState());
        manager.stop();
        assertEquals(AnimationDefine.AnimationGroupPlayState.StopState, g0.GetAnimationGroupPlayState());
        assertEquals(0, g0.getAnimationByIndex(0).getComplete());
        // stop leaves the first animation at complete 0, while excute drives it to 1. reset then
        // returns the group to ResetState with complete back at 0.
        manager.excute();
        assertEquals(1, g0.getAnimationByIndex(0).getComplete());
        manager.reset();
        assertEquals(AnimationDefine.AnimationGroupPlayState.ResetState, g0.GetAnimationGroupPlayState());
        assertEquals(0, g0.getAnimationByIndex(1).getComplete());

        ArrayList<String> events = new ArrayList<String>();
        // This listener removes itself while it is being notified. The later fire still reaches
        // the other listeners, so dispatch copes with a removal in the middle of the loop.
        manager.addAnimationPlayBeginListener(new AnimationPlayBeginListener() {
            public void playBegin(AnimationPlayBeginEvent event) {
                manager.removeAnimationPlayBeginListener(this);
            }
        });
        AnimationPlayBeginListener begin = event -> events.add("begin " + event.getName());
        manager.addAnimationPlayBeginListener(begin);
        // begin is added twice, yet "begin a" appears once and a single removal silences it, so a
        // listener already present is not added again.
        manager.addAnimationPlayBeginListener(begin);
        manager.addAnimationPlayFinishListener(event -> events.add("finish " + event.getName()));
        manager.fireAnimationPlayBegin(new AnimationPlayBeginEvent("a"));
        manager.fireAnimationPlayFinish(new AnimationPlayFinishEvent("a"));
        manager.removeAnimationPlayBeginListener(begin);
        manager.fireAnimationPlayBegin(new AnimationPlayBeginEvent("b"));
        assertEquals(java.util.List.of("begin a", "finish a"), events);
    }

    @Test
    void sceneControlsAndBoundAnimations() {
        SceneControl scene = new SceneControl("scene");
        manager.addSceneControl(scene);
        AnimationGO animation = manager.createAnimation(AnimationDefine.AnimationType.RotateAnimation);
        // Binding to a scene control records the control's name on the animation.
        animation.setGeometry3D(new GeoGraphicObject(), scene, "layer3d");
        assertEquals("scene", animation.getControlName());
        assertEquals("layer3d", animation.getLayerName());
        manager.removeSceneControl("scene");
        manager.removeAllSceneControl();
        manager.addMapControl(new com.torrerio.ui.MapControl("map"));
        manager.removeAllMapControl();
        // Removing scene and map controls from the manager does not clear the control name already
        // recorded on the animation.
        assertEquals("scene", animation.getControlName());
    }

    void assertThreeGroupsBack() {
        assertEquals("g0,g1,g2", groupNames());
        AnimationGroup g0 = manager.getGroupByName("g0");
        assertEquals(4, g0.getStartTime());
        AnimationWay way = (AnimationWay) g0.GetAnimationByName("a");
        assertEquals(3, way.getAllPathPt().getItem(0).getZ());
        assertEquals(1.5, way.getTrackLineWidth());
        assertEquals("uuid-a", way.getGeometryUuID());
        AnimationBlink blink = (AnimationBlink) g0.getAnimationByIndex(1);
        assertEquals(new Color(9, 8, 7, 6), blink.getBlinkAnimationReplaceColor());
        assertEquals(2.5, blink.getDuration());
    }

    @Test
    void saveAndLoadAsXmlJsonAndGeoJson() throws Exception {
        threeGroups();
        String xml = dir.resolve("animations.xml").toString();
        String json = dir.resolve("animations.json").toString();
        // The XML and JSON forms go to files, while the GeoJSON form comes back as a string; all
        // three must restore the same three groups.
        assertTrue(manager.saveAnimationToXML(xml));
        assertTrue(manager.saveAnimationToJSON(json));
        String geoJson = manager.animationToGeoJson();

        manager.deleteAll();
        assertTrue(manager.getAnimationFromXML(xml));
        assertThreeGroupsBack();
        manager.deleteAll();
        assertTrue(manager.getAnimationFromJSON(json));
        assertThreeGroupsBack();
        manager.deleteAll();
        assertTrue(manager.geoJsonToAnimation(geoJson));
        assertThreeGroupsBack();

        // The group name is a number instead of a string, so the JSON load fails.
        Files.writeString(dir.resolve("bad.json"), "{\"groups\": [{\"name\": 1}]}");
        assertFalse(manager.getAnimationFromJSON(dir.resolve("bad.json").toString()));
        assertFalse(manager.getAnimationFromXML(dir.resolve("missing.xml").toString()));
        assertFalse(manager.geoJsonToAnimation("{\"type\": \"Feature\"}"));
        // Three groups remain from the last successful load, so none of the failed loads cleared
        // the manager's groups.
        assertEquals(3, manager.getGroupCount());
    }

    @Test
    void deletedGeometriesAndDeletingTheManager() {
        // Before any geometry-bound animation is deleted, the list is null rather than empty.
        assertNull(manager.getDeletedGeoAnimations());
        threeGroups();
        GeoGraphicObject geometry = new GeoGraphicObject();
        com.torrerio.data.Recordset rec = new com.torrerio.data.Recordset();
        // Adding the geometry to a recordset and updating gives it ID 1, which is the "1" expected
        // below.
        rec.addNew(geometry);
        rec.update();
        AnimationGO show = manager.createAnimation(AnimationDefine.AnimationType.ShowAnimation);
        show.setGeometry2D(geometry, new com.torrerio.ui.MapControl("map"), "layer");
        show.setName("show");
        manager.getGroupByName("g1").addAnimation(show);
        // Deleting "a" records its UUID. Removing b adds nothing, since b has no geometry.
        // Deleting group g1 records the ID of the show animation bound inside it.
        assertTrue(manager.getGroupByName("g0").deleteAnimation("a"));
        manager.getGroupByName("g0").removeAnimation("b");
        manager.deleteGroupByName("g1");
        assertArrayEquals(new String[] {"uuid-a", "1"}, manager.getDeletedGeoAnimations());

        // Deleting the manager drops both the groups and the deleted-geometry list.
        manager.deleteAnimationManager();
        assertEquals(0, manager.getGroupCount());
        assertNull(manager.getDeletedGeoAnimations());
    }
}
