package com.kotlin.sbapp.activity

import android.os.Bundle
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.databinding.ActivityMaintainBinding

/**
 * Shows the server's maintenance text from the extra "content". An empty content leaves the
 * layout's default notice.
 */
class MaintainActivity : BaseActivity() {
    private lateinit var binding: ActivityMaintainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMaintainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        binding.maintainContent.text = intent.getStringExtra("content")
    }
}
