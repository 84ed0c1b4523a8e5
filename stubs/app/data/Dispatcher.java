package app.data;

import androidx.appcompat.app.AppCompatActivity;

/** Stand-in name for androidx.appcompat.app.AppCompatActivity (base of the app's activities). */
public class Dispatcher extends AppCompatActivity {
}
