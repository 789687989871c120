package com.torrerio.plot;

import java.util.EventListener;

/**
 * Element type of AnimationGO's listener vector: a listener of an animation's finish.
 */
public interface SendFinishEventListener extends EventListener {
}
