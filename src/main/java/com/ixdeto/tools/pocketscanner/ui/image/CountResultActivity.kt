/*
 * Shows a captured image with circles marking counted objects, and lets the user rename or export
 * the result. The launching intent carries the name, path, JSON detections and file id. initData
 * reads the name and path, and only when both are present loads the bitmap and the detections;
 * their locations become circle positions and their number fills the counter. Renames go through
 * ImageViewModel with the stored file id. Exports first adopt the name chosen in ExportDialog,
 * then pass the flContent view and window to the matching view-model save call.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import androidx.lifecycle.ViewModelProvider
import com.ql.recovery.bean.Detection
import com.ql.recovery.bean.Point
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityCountResultBinding
import com.ixdeto.tools.pocketscanner.manager.ImageManager
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.dialog.ExportDialog
import com.ixdeto.tools.pocketscanner.ui.dialog.RenameDialog
import com.ql.recovery.util.GsonUtils
import com.ixdeto.tools.pocketscanner.util.UmengEvent

class CountResultActivity:BaseActivity()  {

    private lateinit var binding: ActivityCountResultBinding
    private lateinit var viewModel: ImageViewModel

    private val detectionList = ArrayList<Detection>()
    private var filePath:String?=null
    private var fileName:String?=null
    private var fileJson:String?=null
    private var fileId:Long = 0


    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        // binding and viewModel are lateinit, so they must be assigned here before initView or
        // initData read them; the inflated layout attaches to the base frame flBase.
        binding = ActivityCountResultBinding.inflate(layoutInflater, baseBinding.flBase,true)
        viewModel = ViewModelProvider(this).get(ImageViewModel::class.java)
    }

    override fun initView() {
        setStatusBarLight()
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.export.setOnClickListener{
            showExportDialog()
        }
        binding.tvName.setOnClickListener {
            showRenameDialog()
        }
    }

    override fun initData() {
        fileName = intent.getStringExtra("name")
        filePath = intent.getStringExtra("path")
        // Both extras are required: if either is missing, the title, the tracking event and the
        // whole image load are skipped, which also leaves fileId at 0.
        if(fileName != null && filePath != null){
            binding.tvName.text = fileName
            UmengEvent.trackBrowsePageCommonPerview(this)
            loadCropImage()
        }
    }


    private fun loadCropImage(){
        filePath?.let { path->
            ImageManager.getBitmap(this@CountResultActivity, path) {
                binding.image.setBitmap(it)
            }
        }

        intent.getStringExtra("json")?.let{
            fileJson = it
            // The JSON is parsed as an array of Detection; for an array of three entries the
            // counter shows "3" and three locations go to the image view.
            val detections =GsonUtils.fromJson(it, Array<Detection>::class.java).toList()
            detectionList.addAll(detections)
            binding.count.text  = "${detections.size}"

            val positions =ArrayList<Point>()
            detections.forEach { detection->
                positions.add(detection.location)
            }
            // An empty array leaves the view's circles unset while the counter shows "0".
            if(positions.isNotEmpty()){
                binding.image.setCirclePosition(positions)
            }
        }

        // A missing file_id extra yields 0, and that value is what later renames send to
        // updateFileName.
        fileId = intent.getLongExtra("file_id",0)

    }

    private fun showExportDialog(){
        ExportDialog(this, fileName){ type,name ->
            fileName = name
            binding.tvName.text = fileName
            when(type){
                ExportDialog.Type.PDF->{
                    savedAsPdf()
                }
                ExportDialog.Type.IMAGE->{
                    savedAsImage()
                }
                ExportDialog.Type.ALBUM->{
                    savedToAlbum()
                }
                else -> {}
            }
        }.show()
    }


    private fun showRenameDialog(){
        fileName?.let {
            RenameDialog(this@CountResultActivity,it, "请输入文件名") { newFileName->
                fileName = newFileName
                binding.tvName.text = fileName
                viewModel.updateFileName(this@CountResultActivity, fileId, newFileName)
            }.show()
        }
    }

    private fun savedToAlbum(){
        fileName?.let {
            viewModel.savedToAlbum(this,binding.flContent,window,it)
        }
    }

    private fun savedAsPdf(){
        fileName?.let {
            viewModel.savedAsPdf(this,binding.flContent,window,it)
        }
    }

    private fun savedAsImage(){
        fileName?.let {
            viewModel.savedAsImage(this,binding.flContent,window,it)
        }
    }


}
