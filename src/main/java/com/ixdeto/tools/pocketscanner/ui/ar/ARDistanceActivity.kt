/*
 * Measures the straight-line distance between two points the user taps on detected AR planes. The
 * tap listener stores one anchor per tap in dataArray. The first tap hangs a white sphere on
 * startNode. The second tap computes the distance from the two anchor poses and hands off to
 * drawLine, which adds the end sphere, a thin line and a floating label in the chosen unit.
 * toLastStep undoes taps by popping the parallel node lists. The settings dialog only changes the
 * unit used for labels built afterwards.
 */
package com.ixdeto.tools.pocketscanner.ui.ar

import android.view.MotionEvent
import android.widget.TextView
import com.google.ar.core.Anchor
import com.google.ar.core.HitResult
import com.google.ar.core.Plane
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.Color
import com.google.ar.sceneform.rendering.MaterialFactory
import com.google.ar.sceneform.rendering.ShapeFactory
import com.google.ar.sceneform.rendering.ViewRenderable
import com.ql.recovery.util.ToastUtil
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.bean.AnchorInfoBean
import com.ixdeto.tools.pocketscanner.constant.ARUnit
import com.ixdeto.tools.pocketscanner.databinding.ActivityArDistanceBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.dialog.ARSettingDialog
import java.util.Locale

/**
 * description : AR测距
 */
class ARDistanceActivity : BaseActivity() {
    lateinit var binding: ActivityArDistanceBinding
    private var uIArSceneView: MyArFragment? = null
    /**
     * One entry per tap; the tap listener caps it at two, so at most one measured segment exists
     * at a time.
     */
    private val dataArray: ArrayList<AnchorInfoBean> = ArrayList()

    //测量连线
    val lineNodeArray: ArrayList<Node> = ArrayList()

    //起始小圆点
    val sphereNodeArray: ArrayList<Node> = ArrayList()

    //测量起点的点数组
    private val startNodeArray: ArrayList<Node> = ArrayList()

    //测量终点的点数组
    private val endNodeArray: ArrayList<Node> = ArrayList()
    /**
     * Assigned only on the first tap and removed from the scene when undoing from one point back
     * to none.
     */
    lateinit var startNode: AnchorNode
    var arUnit = ARUnit.CM
    /**
     * In the shown code this is only passed to the settings dialog and updated from its callback.
     */
    private var flatFocus = true
    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivityArDistanceBinding.inflate(
            layoutInflater, baseBinding.flBase, true
        )
    }

    /**
     * Looks up the AR fragment before initAr registers its tap listener, since the listener is
     * attached through uIArSceneView.
     */
    override fun initView() {
        setStatusBarLight()
        uIArSceneView =
            supportFragmentManager.findFragmentById(R.id.UIArSceneView) as MyArFragment
        initAr()
    }


    override fun initData() {
        binding.UILast.setOnClickListener {
            toLastStep()
        }
        binding.arSetting.setOnClickListener {
            showARSettingDialog()
        }

        binding.close.setOnClickListener {
            finish()
        }

    }

    private fun initAr() {
        uIArSceneView?.setOnTapArPlaneListener { hitResult: HitResult, plane: Plane?, motionEvent: MotionEvent? ->
            if (dataArray.size == 2) {
                return@setOnTapArPlaneListener
            }
            //创建一个锚点
            val anchor: Anchor = hitResult.createAnchor()
            //用于保存终点数据，及后续所有点的数据
            val bean = AnchorInfoBean("", anchor, 0.0)
            // The bean is added before the size check, so a size of 1 below means this was the
            // first tap.
            dataArray.add(bean)

            //点数大于1时，追加创建一个点，并连线
            if (dataArray.size > 1) {
                val endAnchor: Anchor = dataArray[dataArray.size - 1].anchor
                val startAnchor: Anchor = dataArray[dataArray.size - 2].anchor
                //计算连线长度
                val dx = endAnchor.pose.tx() - startAnchor.pose.tx()
                val dy = endAnchor.pose.ty() - startAnchor.pose.ty()
                val dz = endAnchor.pose.tz() - startAnchor.pose.tz()
                // ARCore pose translations are in meters. For example, start (0,0,0) and end
                // (0.3,0,0.4) give sqrt(0.09+0.16) = 0.5 m.
                val d: Double = Math.sqrt((dx * dx + dy * dy + dz * dz).toDouble())
                bean.length = d
                //连线
                drawLine(startAnchor, endAnchor, d)
            } else {
                //如果只有一个点
                //使用该点的锚点 主要功能是固定位置
                val anchor: Anchor = bean.anchor
                //创建一个锚点节点 固定在场景中 跟随移动
                startNode = AnchorNode(anchor)
                //设置父Node为场景
                startNode.setParent(
                    uIArSceneView?.arSceneView?.scene
                )

                //给小球设置一个材质 颜色为白色
                MaterialFactory.makeOpaqueWithColor(this, Color(1f, 1f, 1f)).thenAccept { material ->
                    //通过材质建造一个3D渲染体 小球
                    val sphereRenderable = ShapeFactory.makeSphere(
                        0.01f,
                        Vector3(0f, 0f, 0f),
                        material
                    )
                    // The marker neither casts nor receives shadows, so it stays a plain dot on
                    // the surface.
                    sphereRenderable.isShadowCaster = false
                    sphereRenderable.isShadowReceiver = false
                    //创建节点
                    val node = Node()

                    //设置父Node为起点锚点节点
                    node.setParent(startNode)
                    node.localPosition = Vector3.zero()
                    //设置渲染体
                    node.renderable = sphereRenderable
                    // The sphere is added asynchronously when the material is ready, so it
                    // normally sits at index 0 ahead of the end spheres from drawLine.
                    sphereNodeArray.add(node)
                }
            }
        }
    }

    /**
     * 连线 画一条线
     * @param startAnchor Anchor
     * @param endAnchor Anchor
     */
    private fun drawLine(startAnchor: Anchor, endAnchor: Anchor, length: Double) {
        // This local AnchorNode shadows the startNode field; it is a second node on the same start
        // anchor, used to hold the line.
        val startNode = AnchorNode(startAnchor)
        startNodeArray.add(startNode)
        val endNode = AnchorNode(endAnchor)
        endNodeArray.add(endNode)
        startNode.setParent(
            uIArSceneView?.arSceneView?.scene
        )
        endNode.setParent(
            uIArSceneView?.arSceneView?.scene
        )
        MaterialFactory.makeOpaqueWithColor(this, Color(1f, 1f, 1f)).thenAccept { material ->
            //通过材质建造一个3D渲染体 小球
            val sphereRenderable = ShapeFactory.makeSphere(
                0.01f,
                Vector3(0f, 0f, 0f),
                material
            )
            //创建节点
            val node = Node()

            //设置父Node为终点锚点节点
            node.setParent(endNode)
            // Zero local position puts the end sphere exactly at the end anchor.
            node.localPosition = Vector3.zero()
            //设置渲染体
            node.renderable = sphereRenderable
            sphereNodeArray.add(node)
        }
        //获得空间中两点
        var a: Vector3 = startNode.worldPosition
        // Both positions are read right after parenting to the scene, so they are the anchors'
        // world positions.
        var b: Vector3 = endNode.worldPosition
        //获得方向向量 进而标定线段摆放方向
        val difference = Vector3.subtract(a, b)
        // difference runs from end to start. lookRotation turns a node's forward axis along it,
        // and the cube's depth is set to the full length, so a cube centred at the midpoint spans
        // both points.
        val directionFromTopToBottom = difference.normalized()
        val rotationFromAToB: Quaternion = Quaternion.lookRotation(
            directionFromTopToBottom, Vector3.up()
        )
        MaterialFactory.makeOpaqueWithColor(this, Color(1f, 1f, 1f)).thenAccept { material ->
            val lineObject = ShapeFactory.makeCube(
                Vector3(0.001f, 0.001f, difference.length()),
                Vector3.zero(),
                material
            )
            //创建节点
            val node = Node()

            //将线段加在起点锚点节点上
            node.setParent(startNode)
            node.renderable = lineObject
            //将线段场景位置设为两点中点
            node.worldPosition = Vector3.add(a, b).scaled(.5f)
            //线段朝向与向量方向一致
            node.worldRotation = rotationFromAToB

            // A second line node with the same renderable and pose is created. Only node2 is
            // recorded in lineNodeArray for undo, while the distance label is parented to node.
            val node2 = Node()

            node2.setParent(startNode)
            node2.renderable = lineObject
            //将线段场景位置设为两点中点
            node2.worldPosition = Vector3.add(a, b).scaled(.5f)
            //线段朝向与向量方向一致
            node2.worldRotation = rotationFromAToB
            lineNodeArray.add(node2)


            // The label is inflated from a layout into a ViewRenderable asynchronously, after the
            // line material is ready.
            ViewRenderable.builder().setView(this, R.layout.renderable_text)
                .build().thenAccept { renderable ->
                    val view = renderable.view as TextView
                    // The value starts in centimeters and is overridden per unit. For 0.5 m: CM
                    // gives 50.0cm, M gives 0.5m, IN gives 50×0.3937 = 19.7inch, and FT gives
                    // 50×0.032808 = 1.6ft.
                    var distanceTag = String.format(Locale.CHINA, "%.1f", length * 100) + "cm"
                    // arUnit is read when the label is built, so changing the unit later does not
                    // relabel an existing measurement.
                    when (arUnit) {
                        ARUnit.CM -> {
                            distanceTag =
                                String.format(Locale.CHINA, "%.1f", length * 100) + "cm"
                        }
                        ARUnit.M -> {
                            distanceTag = String.format(Locale.CHINA, "%.1f", length) + "m"
                        }
                        ARUnit.IN -> {
                            distanceTag =
                                String.format(Locale.CHINA, "%.1f", length * 100 * 0.3937) + "inch"
                        }
                        ARUnit.FT -> {
                            distanceTag =
                                String.format(Locale.CHINA, "%.1f", length * 100 * 0.032808) + "ft"
                        }
                        else -> {

                        }
                    }
                    view.text = distanceTag
                    // The same text is mirrored in the on-screen text view outside the AR scene.
                    binding.arText.text = "测距长度为：$distanceTag"
                    view.setTextColor(android.graphics.Color.WHITE)
                    renderable.isShadowCaster = false
                    // The label is a child of the line node, raised 0.02 m above the midpoint of
                    // the segment.
                    FaceToCameraNode().also { textNode ->
                        textNode.setParent(node)
                        textNode.localRotation = Quaternion.axisAngle(Vector3(0f, 1f, 0f), 90f)
                        textNode.localPosition = Vector3(0f, 0.02f, 0f)
                        textNode.renderable = renderable
                    }
                }
        }

    }

    /**
     * 回到上一步
     */
    private fun toLastStep() {
        // Undo is chosen by how many taps are stored: nothing, only the start point, or a full
        // segment.
        when (dataArray.size) {
            0 -> {
                //没有操作记录
                ToastUtil.showLong(this, "没有操作记录")
            }
            // Only the start point exists. Its anchor is detached, every list is emptied, and
            // startNode with its sphere is removed from the scene.
            1 -> {
                //删除所有数据
                dataArray[0].anchor.detach()
                dataArray.clear()
                lineNodeArray.clear()
                sphereNodeArray.clear()
                startNodeArray.clear()
                endNodeArray.clear()
                uIArSceneView?.arSceneView?.scene?.removeChild(startNode)
            }
            else -> {
                //去掉最后一个数据
                dataArray.removeAt(dataArray.size - 1).anchor.detach()
                // With two points there is exactly one segment, so index is 0.
                val index = startNodeArray.size - 1
                startNodeArray[index].removeChild(lineNodeArray.removeAt(index))
                // index + 1 skips the first-point sphere at position 0 and removes the end sphere
                // of this segment.
                endNodeArray[index].removeChild(sphereNodeArray.removeAt(index + 1))
                uIArSceneView?.arSceneView?.scene?.removeChild(startNodeArray.removeAt(index))
                uIArSceneView?.arSceneView?.scene?.removeChild(endNodeArray.removeAt(index))
            }
        }
    }

    private fun showARSettingDialog() {
        // The callback stores the chosen unit and mode; only labels drawn after this use the new
        // unit.
        ARSettingDialog(
            this,
            arUnit,
            flatFocus
        ) { type: ARUnit, mode: Boolean ->
            arUnit = type
            flatFocus = mode

        }.show()
    }


    /**
     * ar生命周期
     */
    override fun onStart() {
        // Each lifecycle call is forwarded to the AR fragment after the activity's own super call.
        super.onStart()
        uIArSceneView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        uIArSceneView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        uIArSceneView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        uIArSceneView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        uIArSceneView?.onDestroy()
    }
}
