/*
 * Hosts the app's navigation. It sets the network base URL first, then inflates the layout that
 * holds the nav host. It ties both the action bar and the bottom navigation view to that host's
 * NavController, which is kept for Up navigation.
 */
package com.misavia.bmn;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import one.hendra.androidnetworkbase.RetrofitNetwork;

/**
 * Launcher: the mobile_navigation graph under the action bar, with bottom navigation between the
 * shop, the radio and the chat.
 */
public class MainActivity extends AppCompatActivity {

    private NavController mNavController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API's base URL is a setting (a string resource).
        RetrofitNetwork.init(getString(R.string.base_url));
        setContentView(R.layout.activity_main);

        mNavController = ((NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getNavController();
        // These three destinations count as top level, so the action bar shows no Up arrow on any
        // of them.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_shop, R.id.navigation_radio, R.id.navigation_chat).build();
        NavigationUI.setupActionBarWithNavController(this, mNavController, appBarConfiguration);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        NavigationUI.setupWithNavController(navView, mNavController);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The nav graph gets the first chance to pop its back stack; the activity's default
        // handling runs only when it cannot navigate up.
        return mNavController.navigateUp() || super.onSupportNavigateUp();
    }
}
