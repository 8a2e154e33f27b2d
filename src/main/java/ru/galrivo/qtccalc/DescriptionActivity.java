/*
 * Shows one of three text pages in a WebView, chosen by the integer "type" extra: 11 loads the
 * description asset, 13 the interpretation asset and 15 the terms HTML string resource. Each asset
 * page has an English variant, used only when the default locale's language is "en". The toolbar's
 * Up arrow closes the activity, and the options menu offers a share action.
 */
package ru.galrivo.qtccalc;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

import ru.galrivo.BaseActivity;

public class DescriptionActivity extends BaseActivity {

    private void loadContent(int page) {
        String url = null;

        WebView view = findViewById(R.id.webDescription);
        // Transparent, so the layout behind the page shows through.
        view.setBackgroundColor(Color.TRANSPARENT);

        // Any other value leaves url null, so nothing is loaded and the WebView stays empty.
        switch (page) {
            case 15:
                // The terms come from a string resource rather than a file, so they are loaded as
                // inline HTML with no base URL, and the method returns before the url step.
                view.loadDataWithBaseURL(null, getString(R.string.terms_text),
                        "text/html", "utf-8", null);
                return;

            case 11:
                // A device in any language other than "en", such as "ru", gets description.html.
                // Only an exact language code of "en" selects the English file.
                url = "en".equals(Locale.getDefault().getLanguage())
                        ? "file:///android_asset/description_en.html"
                        : "file:///android_asset/description.html";
                break;

            case 13:
                url = "en".equals(Locale.getDefault().getLanguage())
                        ? "file:///android_asset/interpretation_en.html"
                        : "file:///android_asset/interpretation.html";
                break;

            default:
                break;
        }

        if (url != null) view.loadUrl(url);
    }


    /**
     * Ensure the "Up" button behaves as a “Back” button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Falls back to 11, the description page, when the launching intent carries no type.
        int page = getIntent().getIntExtra("type", 11);
        loadContent(page);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_shared:
                // Builds a plain-text send intent holding the share message and link joined by a
                // space, and wraps it in a chooser titled with the menu label.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                String sharedText = getString(R.string.share_text) + " " + getString(R.string.share_link);
                shareIntent.putExtra(Intent.EXTRA_TEXT, sharedText);
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, getString(R.string.menu_shared)));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
