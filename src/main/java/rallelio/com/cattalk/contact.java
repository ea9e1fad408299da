package rallelio.com.cattalk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Tells how to reach the maker; the address in the layout can be tapped. */
public class contact extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
    }
}
