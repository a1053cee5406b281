/*
 * Sceneform node that turns itself every frame so its forward axis points at the scene camera,
 * keeping attached content facing the viewer.
 */
package com.ixdeto.tools.pocketscanner.ui.ar

import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3

/**
 * 面向摄像头的节点
 */
class FaceToCameraNode : Node() {

    override fun onUpdate(frameTime: FrameTime?) {
        scene?.let {
            val cameraPosition = it.camera.worldPosition
            val cardPosition = worldPosition
            // Vector from this node to the camera; nothing happens while the node is not in a
            // scene.
            val direction = Vector3.subtract(cameraPosition, cardPosition)
            val lookRotation: Quaternion = Quaternion.lookRotation(direction, Vector3.up())
            worldRotation = lookRotation
        }
    }
}
