/*
 * Lists the fixed MODS catalogue in a RecyclerView through ModCardAdapter and starts the
 * interstitial waterfall. The card listener gets this activity, selectedIndex holds the tapped
 * position, and openItemScreen, reached from onAdClosed, sends it to ItemActivity. MODS is static
 * and shared: ItemActivity and InstallActivity look mods up in it by the index they are passed.
 */
package com.rentevio.monster.schools;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentevio.monster.schools.model.Mod;
import com.rentevio.monster.schools.modcards.ModCardAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * The mods list. A card tap shows the loaded interstitial; its close, or its absence, opens
 * ItemActivity for the tapped mod.
 */
public class MainActivity extends AdScreenActivity {
    /**
     * A fixed-size list. Positions 0, 1 and 2 are the "MAPA", "MOD" and "BLOCKLAUNCHER" entries
     * that the index extras refer to.
     */
    static final List<Mod> MODS = Arrays.asList(
            new Mod("Monster School Map", R.drawable.mod_map, "MAPA", "monster_school.mcworld"),
            new Mod("Monster School Pack", R.drawable.mod_pack, "MOD", "monster_school.mcpack"),
            new Mod("Monster School BlockLauncher", R.drawable.mod_blocklauncher, "BLOCKLAUNCHER", "monster_school.js"));

    /**
     * Defaults to 0, the first mod, until a card tap sets it.
     */
    int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecyclerView modList = findViewById(R.id.modList);
        modList.setLayoutManager(new LinearLayoutManager(this));
        ModCardAdapter adapter = new ModCardAdapter(MODS);
        adapter.setOnItemClickListener(new MainModClickListener(this));
        modList.setAdapter(adapter);
        loadProviders();
    }

    final void openItemScreen() {
        Intent itemIntent = new Intent(this, ItemActivity.class);
        itemIntent.putExtra(ItemActivity.EXTRA_INDEX, selectedIndex);
        startActivity(itemIntent);
    }

    @Override
    public void onAdClosed() {
        openItemScreen();
    }
}
