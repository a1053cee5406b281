/*
 * Lets the user tap points on detected AR planes, marking each point with a small white sphere and
 * joining each new point to the one before it with a black bar labelled with its length. Each tap
 * adds an AnchorInfoBean; from the second tap on, getDistance measures the new segment and
 * drawLine builds its scene nodes asynchronously. The node lists are filled in tap order, and
 * toLastStep relies on that order to undo the newest segment. The settings dialog changes the unit
 * used for labels drawn afterwards, and the lifecycle overrides forward each callback to the AR
 * fragment.
 */
package com.ixdeto.tools.pocketscanner.ui.ar

import android.widget.TextView
import com.google.ar.core.Anchor
import com.google.ar.core.Pose
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.Color
import com.google.ar.sceneform.rendering.Material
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
import com.ql.recovery.util.JLog
import java.util.Locale
import kotlin.math.sqrt

/**
 *@Description 面积测量
 */
class ARSquareActivity: BaseActivity() {


    /**
     * Looked up in initView before initAr sets the tap listener, so the listener is only
     * registered once this is non-null.
     */
    private var uIArSceneView: MyArFragment? = null
    /**
     * One entry per tap, in tap order; length holds the segment ending at that point in metres,
     * and stays 0.0 for the first point.
     */
    private val anchorInfo = ArrayList<AnchorInfoBean>()//测量点的坐标信息
    private lateinit var binding:ActivityArDistanceBinding
    val lineNodeArray = ArrayList<Node>() //连接点&点之间的线
    /**
     * Index 0 is the first tap's sphere and index k is the end sphere of segment k, so after n
     * taps it holds n spheres once every material has loaded.
     */
    val sphereNodeArray = ArrayList<Node>()//如果需要小球则需需要这里放(为移除锚点用)
    /**
     * Assigned only on the first tap; toLastStep reads it when exactly one point remains.
     */
    lateinit var startNode: AnchorNode //第一个点
    /**
     * Entry k is the start anchor node of segment k; its line nodes are children of it.
     */
    private val startNodeArray = ArrayList<Node>()//放置当第一个点的时候需要连线的开始&标注用
    /**
     * Entry k is the end anchor node of segment k and parents that segment's end sphere.
     */
    private val endNodeArray = ArrayList<Node>()//放置当第一个点的时候需要连线的结束用
    /**
     * Read only when a label is built, so labels already drawn keep the unit they were created
     * with.
     */
    private var arUnit = ARUnit.CM
    private var flatFocus = true

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivityArDistanceBinding.inflate(layoutInflater, baseBinding.flBase, true)
    }

    override fun initView() {
        setStatusBarLight()
        uIArSceneView = supportFragmentManager.findFragmentById(R.id.UIArSceneView) as MyArFragment
        initAr()
    }

    override fun initData() {
        binding.UILast.setOnClickListener { toLastStep() }
        binding.arSetting.setOnClickListener { showARSettingDialog() }
        binding.close.setOnClickListener { finish() }
    }

    private fun initAr() {
        uIArSceneView?.setOnTapArPlaneListener { hitResult, _, _ ->
            val anchor = hitResult.createAnchor()
            // Starts at length 0.0; for every tap after the first, the length is overwritten
            // below.
            val bean = AnchorInfoBean("", anchor, 0.0)
            anchorInfo.add(bean)
            JLog.d("anchorInfoBean = $bean")

            // 创建锚点并为锚点添加可渲染对象
            if (anchorInfo.size > 1) {
                //anchorInfo 返回距离
                val latestAnchor = anchorInfo[anchorInfo.size - 1].anchor
                // The segment always joins the two most recent points, so n taps give n − 1
                // segments.
                val previousAnchor = anchorInfo[anchorInfo.size - 2].anchor
                val latestPose = latestAnchor.pose
                val previousPose = previousAnchor.pose
                val length = getDistance(latestPose, previousPose)
                bean.length = length
                drawLine(previousAnchor, latestAnchor, length)
                //收集各测量点的坐标
                val anchors = anchorInfo.map {
                    it.anchor
                }
                val points = Array(anchors.size + 1) { FloatArray(2) }
                val prePose = anchors[0].pose
                points[0][0] = prePose.tx()
                points[0][1] = prePose.ty()
                var prePose1 = anchors[0].pose
                val sLength = StringBuffer()

                for (i in 1 until anchors.size) {
                    val nowPose = anchors[i].pose
                    val oLength = getDistance(prePose1, nowPose)
                    sLength.append( " + ").append(String.format("%.2f",oLength))
                    points[i][0] = nowPose.tx()
                    points[i][1] = nowPose.ty()
                    prePose1 = nowPose
                }
            } else {
                // Creates a second anchor from the same hit, separate from the one stored in
                // anchorInfo; undoing the last point detaches both.
                val anchorFirst = hitResult.createAnchor()
                startNode = AnchorNode(anchorFirst)
                startNode.setParent(uIArSceneView?.arSceneView?.scene)
                // Material creation is asynchronous, so the 2 cm sphere appears only after the
                // future completes.
                MaterialFactory
                    .makeOpaqueWithColor(this, Color(1f, 1f, 1f))
                    .thenAccept {
                        val sphereRenderable = ShapeFactory
                            .makeSphere(0.02f, Vector3.zero(), it)
                                sphereRenderable.isShadowCaster = false
                                sphereRenderable.isShadowReceiver = false
                                sphereNodeArray.add(Node().apply {
                                    setParent(startNode)
                                    localPosition = Vector3.zero()
                                    renderable = sphereRenderable
                                })
                    }
            }
        }
    }

    /**
     * 计算两个坐标之间的距离
     */
    private fun getDistance(startPose: Pose, endPose: Pose): Double {
        // Straight-line distance between pose translations; for example dx = 0.3, dy = 0, dz = 0.4
        // gives sqrt(0.25) = 0.5, that is 0.5 m.
        val dx = startPose.tx() - endPose.tx()
        val dy = startPose.ty() - endPose.ty()
        val dz = startPose.tz() - endPose.tz()
        return sqrt(
            (dx * dx + dy * dy + dz * dz).toDouble()
        )
    }

    /**
     * 绘制一段直线
     */
    private fun drawLine(
        firstAnchor: Anchor,
        secondAnchor: Anchor,
        length: Double
    ) {
        // 获取锚节点的世界位置，
        // 并创建一个长方体可渲染对象和一个变换节点
        val firstNode = AnchorNode(firstAnchor)
        // The start and end nodes are appended together, so both lists share the segment index
        // used by toLastStep.
        startNodeArray.add(firstNode)
        val secondNode = AnchorNode(secondAnchor)
        endNodeArray.add(secondNode)

        firstNode.setParent(uIArSceneView?.arSceneView?.scene)
        secondNode.setParent(uIArSceneView?.arSceneView?.scene)

        // Marks the segment's end point; the start point already has its sphere from the previous
        // tap.
        MaterialFactory
            .makeOpaqueWithColor(this, Color(1f, 1f, 1f))
            .thenAccept {
                val sphereRenderable = ShapeFactory
                    .makeSphere(0.02f, Vector3(0f, 0f, 0f), it)
                sphereNodeArray.add(Node().apply {
                    setParent(secondNode)
                    localPosition = Vector3.zero()
                    renderable = sphereRenderable
                })
            }

        // 对世界位置进行减法运算来计算两点之间的差值向量
        val firstWorldPos = firstNode.worldPosition
        val secondWorldPos = secondNode.worldPosition
        // The vector from the second point to the first; lookRotation turns the bar's local z axis
        // along it, which is the axis the cube is stretched on.
        val difference = Vector3.subtract(firstWorldPos, secondWorldPos)
        val rotationFromAToB = Quaternion.lookRotation(difference.normalized(), Vector3.up())

        MaterialFactory
            .makeOpaqueWithColor(this, Color(0f, 0f, 0f))
            .thenAccept { lineMaterial: Material? ->
                val model = ShapeFactory.makeCube(
                    Vector3(0.01f, 0.01f, difference.length()),
                    Vector3.zero(),
                    lineMaterial
                )

                // 创建节点对象这些小盒子以线条的形式表示
                // 计算它们的世界位置和方向：将其与末端节点相对应的旋转从A到B
                // 世界位置和相应的长度差
                val lineMiddleNode = Node()
                lineMiddleNode.setParent(firstNode)
                lineMiddleNode.renderable = model
                // The bar is centred between the points; for points (0, 0, 0) and (0.4, 0, 0.3) it
                // sits at (0.2, 0, 0.15) and is 0.5 long.
                val pos = Vector3.add(firstWorldPos, secondWorldPos).scaled(0.5f)

                lineMiddleNode.worldPosition = pos
                lineMiddleNode.worldRotation = rotationFromAToB

                // This second bar node is the one recorded for undo, under the same segment index
                // as startNodeArray.
                lineNodeArray.add(
                    Node().also { node1 ->
                        node1.setParent(firstNode)
                        node1.renderable = model
                        node1.worldPosition = Vector3.add(firstWorldPos, secondWorldPos).scaled(0.5f)
                        node1.worldRotation = rotationFromAToB
                    }
                )

                //3D文字绘制
                ViewRenderable.builder()
                    .setView(
                        this,
                        R.layout.renderable_text
                    )
                    .build()
                    .thenAccept {
                        // In the unit chosen in the settings dialog, read when the label is built.
                        (it.view as TextView).text= when (arUnit) {
                            // With length 0.5 m the label reads 50.0CM, or 0.5M, or 19.7INCH (50 ×
                            // 0.3937), or 1.6FT (50 × 0.032808).
                            ARUnit.CM -> String.format(Locale.CHINA,"%.1f",length*100)+"CM"
                            ARUnit.M -> String.format(Locale.CHINA,"%.1f",length)+"M"
                            ARUnit.IN -> String.format(Locale.CHINA,"%.1f",length*100*0.3937)+"INCH"
                            ARUnit.FT -> String.format(Locale.CHINA,"%.1f",length*100*0.032808)+"FT"
                        }
                        (it.view as TextView).setTextColor(android.graphics.Color.WHITE)
                        it.isShadowCaster = false
                        FaceToCameraNode().apply {
                            setParent(lineMiddleNode)
                            // Turned a quarter turn about the vertical axis and raised 2 cm so the
                            // text sits above the bar.
                            localRotation = Quaternion.axisAngle(Vector3(0f, 1f, 0f), 90f)
                            localPosition = Vector3(0f, 0.02f, 0f)
                            renderable = it
                        }
                    }
            }
    }

    /**
     * 回到上一步
     */
    private fun toLastStep(){
        // Undoes the newest point; with one point left it resets everything, otherwise it removes
        // only the last segment.
        when(anchorInfo.size){
            0 ->{
                ToastUtil.showLong(this,"没有操作记录")
            }
            1 ->{
                // Detaches both anchors made for the first tap and empties every list so the next
                // tap starts a new measurement.
                anchorInfo[0].anchor.detach()
                startNode.anchor?.detach()
                anchorInfo.clear()
                lineNodeArray.clear()
                sphereNodeArray.clear()
                startNodeArray.clear()
                endNodeArray.clear()
                uIArSceneView?.arSceneView?.scene?.removeChild(startNode)
            }
            else -> {
                //锚点 可删除 但模型是node
                anchorInfo.removeAt(anchorInfo.size-1).anchor.detach()
                // After three taps, i = 1, so this removes lineNodeArray[1], sphereNodeArray[2]
                // and both anchor nodes of the second segment.
                val i = startNodeArray.size - 1
                //清除当前线
                startNodeArray[i].removeChild(lineNodeArray.removeAt(i))
                //清除当前小球
                endNodeArray[i].removeChild(sphereNodeArray.removeAt(i + 1))
                //清除开始锚点
                uIArSceneView?.arSceneView?.scene?.removeChild(startNodeArray.removeAt(i))
                //清除结束锚点
                uIArSceneView?.arSceneView?.scene?.removeChild(endNodeArray.removeAt(i))
            }
        }

    }

    /**
     * 显示设置弹框（单位|平面）
     */
    private fun showARSettingDialog() {
        // The callback replaces the unit and plane setting only when the dialog reports a choice;
        // existing labels are not redrawn.
        ARSettingDialog(
            this,
            arUnit,
            flatFocus) { unit, isFlatFocus ->
            arUnit = unit
            flatFocus = isFlatFocus
        }.run {
            show()
        }
    }

    // 以下5个方法与流程绑定
    // 即我们声明的这个ArFragment是随着本Activity的流程而创建、销毁或者暂停、回复的
    override fun onStart() {
        super.onStart()
        // Each lifecycle override calls super first and then passes the same event to the AR
        // fragment.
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
