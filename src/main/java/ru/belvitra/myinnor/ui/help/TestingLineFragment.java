/*
 * Runs a timed connection self-test. A button starts a Handler loop that moves a progress bar from
 * 0 to 100 percent and fires line, video, Wi-Fi and ping checks at four fixed steps. Each check
 * writes a rating into the Connection object held by the data binding, reveals its rating bar, and
 * switches that step's marker image to the passed state. The line check reads a LiveData from
 * ClientDoInApps. The video and ping checks run one system ping on a background thread, and the
 * Wi-Fi check reads signal strength from WifiManager.
 */
package ru.belvitra.myinnor.ui.help;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.io.IOException;

import ru.belvitra.myinnor.ClientDoInApps;
import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.databinding.FragmentTestingLineBinding;
import ru.belvitra.myinnor.models.Connection;

public class TestingLineFragment extends Fragment {

    private FragmentTestingLineBinding binding;
    /**
     * Current percentage step of the running test; it is reset to 0 on each start and advanced
     * once per tick, so it also selects which check fires.
     */
    int i = 0;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * fragment; the same handler is cleared on restart and in onDestroyView.
     */
    Handler handler = new Handler();
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_testing_line, container, false);
        View root = binding.getRoot();
        final ProgressBar progressBar = binding.progressBar;
        final TextView progressText = binding.progressText;
        /**
         * тест
         */
        binding.btnStartTesting.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Restarting resets the step and gives the binding a fresh Connection, so
                        // ratings from an earlier run are not shown.
                        i = 0;
                        binding.setConnection(new Connection());
                        // Drops any tick still pending from an earlier click, so only one loop
                        // advances i at a time.
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The loop runs i through 0..100 inclusive, which is 101 ticks:
                                // the first after 200 ms and the rest 100 ms apart, so a full run
                                // takes about 10.2 seconds.
                                if (i <= 100) {
                                    progressText.setText(i + " %");
                                    progressBar.setProgress(i);
                                    // Each check fires once per run because i passes each value
                                    // once: 20 for the line, 52 for video, 77 for Wi-Fi and 100
                                    // for ping.
                                    switch (i) {
                                        case 20:
                                            lineTesting();
                                            System.out.println("---------rat------------" + binding.getConnection().line_rating);
                                            binding.progress25.setImageResource(R.drawable.tested_ok);
                                            break;
                                        case 52:
                                            videoTesting();
                                            binding.progress50.setImageResource(R.drawable.tested_ok);
                                            break;
                                        case 77:
                                            wifiTesting();
                                            binding.progress75.setImageResource(R.drawable.tested_ok);
                                            break;
                                        case 100:
                                            pingTesting();
                                            binding.progress100.setImageResource(R.drawable.tested_ok);
                                            break;
                                        default:
                                            break;
                                    }
                                    i++;
                                    // Re-posting the same Runnable keeps the loop going; once i
                                    // reaches 101 the else branch ends it.
                                    handler.postDelayed(this, 100);
                                } else {
                                    handler.removeCallbacks(this);
                                }
                            }
                        }, 200);
                    }
                });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the tick loop so no callback touches the binding after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }
/**
 * тестирование линии
 */
    private void lineTesting(){
        LiveData<Connection> connectionLive = ClientDoInApps.getLineStatus();
        // Observes with the fragment as lifecycle owner; each non-null Connection delivered copies
        // its status rating into the bound Connection's line_rating.
        connectionLive.observe(this, new Observer<Connection>() {
            @Override
            public void onChanged(Connection connection) {
                if (connection != null) {
                    binding.getConnection().line_rating.set(connection.getStatus_rating());
                }
            }
        });
        // The bar is shown at once, before any value arrives from the LiveData.
        binding.ratingBarLine.setVisibility(View.VISIBLE);
    }
    /**
     * тестирование работы видео
     */
    private void videoTesting(){
        Runtime runtime = Runtime.getRuntime();
        // The Connection is taken before the thread starts, so the result goes to the object bound
        // at call time even if a restart replaces it.
        Connection connection = binding.getConnection();
        new Thread(() -> {
            try {
                Process ipProcess = runtime.exec("/system/bin/ping -c 1 youtube.com");
                int exitValue = ipProcess.waitFor();
                // A zero exit code from ping means the host replied; only then is video_rating set
                // to 5, and any other outcome or an exception leaves it unchanged.
                if (exitValue == 0) {
                    connection.video_rating.set(5);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
        // Visibility is set right away on the calling thread; the ping result arrives later.
        binding.ratingBarVideo.setVisibility(View.VISIBLE);
    }
/**
 * ping
 */
    private void pingTesting(){
        Runtime runtime = Runtime.getRuntime();
        Connection connection = binding.getConnection();
        new Thread(() -> {
            try {
                Process ipProcess = runtime.exec("/system/bin/ping -c 1 8.8.8.8");
                int exitValue = ipProcess.waitFor();
                // Same rule as the video check: exit code 0 sets ping_rating to 5, and anything
                // else leaves it unchanged.
                if (exitValue == 0) {
                    connection.ping_rating.set(5);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
        binding.ratingBarPing.setVisibility(View.VISIBLE);
    }
    /**
     * тестирование wi-fi
     */
    private void wifiTesting(){

        int numberOfLevels = 5;
        WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // calculateSignalLevel maps the RSSI to a level from 0 to numberOfLevels - 1, here 0..4.
        int level = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), numberOfLevels);
        // Remaps the top two levels: 4 becomes 5, 3 becomes 4, and 0 through 2 pass through
        // unchanged. For example, an RSSI that gives level 3 is shown as 4 on the Wi-Fi rating.
        if (level < numberOfLevels - 1 ){
            if (level < numberOfLevels - 1  && level >= numberOfLevels - 2) {
                level = numberOfLevels - 1 ;
            }
        } else {
            level = numberOfLevels;
        }
        binding.ratingBarWifi.setVisibility(View.VISIBLE);
        binding.getConnection().wifi_rating.set(level);
    }
}
