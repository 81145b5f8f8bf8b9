package com.elletor.filemanager.effileexplorer.activities

import androidx.appcompat.app.AppCompatActivity

/**
 * The app's main screen, opened by SplashActivity.
 */
class MainActivity : AppCompatActivity()
