package rallelio.com.cattalk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Lists the maker's other apps; each store address in the layout can be tapped. */
public class OtherApps extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_apps);
    }
}
