/*
 * Shows three output formats in a RecyclerView through ConversionAdapter, which receives this
 * activity and can call convert with a chosen format and file name. convert turns the source URI
 * from the "uri" extra into a file path and builds an ffmpeg argument array. It then passes that
 * array, the source duration and the output path to ProgressBarActivity, which is left to run the
 * conversion.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.video.editor.app.core.utils.FileUtils;

import com.ralmeria.video.editor.trimmer.Adapters.ConversionAdapter;
import com.friendeenx.drvideoen.R;

import java.io.File;
import java.util.ArrayList;

public class ConversionActivity extends AppCompatActivity {

    RecyclerView recyclerView;

    ImageView backImg;

    ArrayList<String> formats;
    String fileName;
    String[] command;

    ConversionAdapter adapter;
    Uri sourceUri;

    private void readUriExtra() {
        Intent i = getIntent();
        String uri = i.getStringExtra("uri");
        sourceUri = Uri.parse(uri);
    }

    private void setupBackButton() {
        backImg.setOnClickListener(new ConversionBackClickListener(this));
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        recyclerView.setHasFixedSize(true);
        // The order of this list sets the order of the rows: mp4, mov, then mp3.
        formats = new ArrayList<>();
        formats.add("mp4");
        formats.add("mov");
        formats.add("mp3");
        adapter = new ConversionAdapter(ConversionActivity.this, formats, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion);
        ButterKnife.bind(this);
        readUriExtra();
        setupRecyclerView();
        setupBackButton();
    }

    /**
     * Worked example: format "mp3" with name "MyClip" becomes "myclip" and writes
     * VEditor/MP3/myclip.mp3, with -vn dropping the video stream and -ab 256k setting the audio
     * bitrate. Format "mov" with the same name writes VEditor/myclip.mov, and ffmpeg picks codecs
     * from the extension. An empty name only shows a toast.
     */
    public void convert(String format, String fileNameString) {
        if (!fileNameString.equals("")) {
            File file = new File(Environment.getExternalStorageDirectory() + "/VEditor");
            if (!file.exists()) {
                file.mkdir();
            }

            // The MP3 folder is created on every non-empty call, even when the format is mp4 or
            // mov.
            File fileDir = new File(file, "/MP3");
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            fileName = fileNameString;
            fileName = fileName.toLowerCase();
            File localFile;
            String extension = "." + format;
            String path = "";
            int duration;
            // Used only by the mp3 branch; the other formats write to the VEditor root through
            // localFile.
            File exportFile = new File(fileDir, fileName + extension);

            path = FileUtils.getPath(this, sourceUri);

            // If FileUtils.getPath returns an empty path, nothing happens and no message is shown.
            if (!path.equals("")) {
                // Both branches send the same extras; only the command array and the destination
                // path differ.
                if (format.equals("mp3")) {
                    command = new String[]{"ffmpeg", "-i", path, "-vn", "-ab", "256k", exportFile.getAbsolutePath()};
                    duration = FileUtils.getDuration(this, sourceUri);
                    Intent intent = new Intent(this, ProgressBarActivity.class);
                    // CLEAR_TOP makes an existing ProgressBarActivity in the task come to the
                    // front, with the activities above it cleared, instead of a second copy being
                    // stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("duration", duration);
                    intent.putExtra("command", command);
                    intent.putExtra("type", "nonsticker");
                    intent.putExtra("destination", exportFile.getAbsolutePath());
                    startActivity(intent);

                } else {

                    localFile = new File(file, fileName + extension);
                    command = new String[]{"ffmpeg", "-i", path, localFile.getAbsolutePath()};
                    duration = FileUtils.getDuration(this, sourceUri);
                    Intent intent = new Intent(this, ProgressBarActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("duration", duration);
                    intent.putExtra("command", command);
                    intent.putExtra("type", "nonsticker");
                    intent.putExtra("destination", localFile.getAbsolutePath());
                    startActivity(intent);
                }
            }


        } else {
            Toast.makeText(getApplicationContext(), R.string.str_enter_valid_file_name, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Package-private so that listeners in this package can close the screen; it finishes without
     * setting a result.
     */
    void goBack() { finish(); }
}
