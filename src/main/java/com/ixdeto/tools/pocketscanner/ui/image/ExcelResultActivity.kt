/*
 * Shows an exported spreadsheet file by name and lets the user rename, preview or share it.
 * initData copies the file id, name and path from the launching intent, and shows the name only
 * when both name and path are present. Renaming updates the title and calls
 * ImageViewModel.updateFileName with the stored id. Preview opens the path with AppUtil.openDoc,
 * and export shares the file through ShareUtil only inside the checkMember callback.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import androidx.lifecycle.ViewModelProvider
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityExcelResultBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.dialog.RenameDialog
import com.ql.recovery.util.AppUtil
import com.ql.recovery.util.JLog
import com.ixdeto.tools.pocketscanner.util.ShareUtil
import com.ixdeto.tools.pocketscanner.util.UmengEvent

class ExcelResultActivity: BaseActivity() {

    private lateinit var binding: ActivityExcelResultBinding
    private lateinit var viewModel: ImageViewModel

    private var fileId:Long = 0
    private var fileName:String?=null
    private var filePath:String?=null
    private var base64:String?=null


    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivityExcelResultBinding.inflate(layoutInflater, baseBinding.flBase,true)
        viewModel = ViewModelProvider(this).get(ImageViewModel::class.java)
    }

    override fun initView() {
        setStatusBarLight()
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.export.setOnClickListener{
            savedExcel()
        }

        binding.preview.setOnClickListener {
            previewExcel()
        }

        binding.tvName.setOnClickListener {
            showRenameDialog()
        }
    }

    override fun initData() {
        initIntent()
    }

    private fun initIntent(){
        // file_id falls back to 0 when the extra is absent, and renames pass that value on.
        fileId = intent.getLongExtra("file_id",0)
        fileName = intent.getStringExtra("name")
        filePath = intent.getStringExtra("path")
        JLog.d("filePath = $filePath")
        if(fileName != null && filePath != null){
            binding.tvName.text = fileName
        }
    }


    private fun showRenameDialog(){
        fileName?.let {
            RenameDialog(this@ExcelResultActivity,it, "请输入文件名") { newFileName->
                fileName = newFileName
                binding.tvName.text = fileName
                viewModel.updateFileName(this@ExcelResultActivity, fileId, newFileName)
            }.show()
        }
    }


    private fun savedExcel(){
        if(fileName != null && filePath != null){
            // Sharing and its tracking event run only when checkMember invokes this block; with a
            // null name or path nothing happens at all.
            checkMember {
                UmengEvent.trackBrowsePageExcel(this@ExcelResultActivity,"export")
                ShareUtil.shareFile(this@ExcelResultActivity,filePath)
            }
        }

    }

    private fun previewExcel(){
        // The browse event is tracked before the null check, so it fires even when there is no
        // path to open.
        UmengEvent.trackBrowsePageExcel(this@ExcelResultActivity,"browse")
        filePath?.let {path->

            AppUtil.openDoc(this@ExcelResultActivity,path)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }



}
