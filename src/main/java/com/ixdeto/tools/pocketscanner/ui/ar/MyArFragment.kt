package com.ixdeto.tools.pocketscanner.ui.ar

import com.google.ar.sceneform.ux.ArFragment

/**
 * The AR view of the measuring screens, declared in activity_ar_distance under R.id.UIArSceneView.
 * Taps on a tracked plane reach the screen through setOnTapArPlaneListener.
 */
class MyArFragment : ArFragment()
