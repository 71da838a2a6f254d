/*
 * Shows a settings screen with three rows, each opening another screen. The operator row opens
 * OperatorListActivity. The other two rows both open PackageOperatorListActivity and pass a "type"
 * extra of "net" or "drive", so one list screen serves both package kinds. The toolbar's
 * navigation button closes this screen with finish().
 */
package com.galdarel.app.ui.offers

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galdarel.app.databinding.ActivityOfferSettingsBinding

class OfferSettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOfferSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView and before any listener below,
        // because every view reference goes through it.
        binding = ActivityOfferSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "Offer Settings"
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.rowOperator.setOnClickListener {
            startActivity(Intent(this, OperatorListActivity::class.java))
        }

        binding.rowRegularPackage.setOnClickListener {
            startActivity(Intent(this, PackageOperatorListActivity::class.java)
                .putExtra("type", "net"))
        }

        binding.rowDrivePackage.setOnClickListener {
            startActivity(Intent(this, PackageOperatorListActivity::class.java)
                .putExtra("type", "drive"))
        }
    }
}
