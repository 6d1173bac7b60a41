package host;

import static org.robolectric.Shadows.shadowOf;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * The example host: does the AIR runtime's part for one extension. It loads the extension by its
 * class name onto an Activity that stands for the app's screen, calls its functions, keeps each
 * status event, and launches each Activity that a call starts. Run as
 * {@code mvn -q test -Dtest=AirHost -Dextension=CLASS -Dcalls=FILE}, where each line of FILE is a
 * function name and that call's string arguments.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost {

	public Activity activity;
	public FREContext context;
	/** Each status event as "CODE LEVEL", in the order they came. */
	public final List<String> events = Collections.synchronizedList(new ArrayList<String>());
	/** Each Activity that a call started, in the order they came. */
	public final List<Activity> launched = new ArrayList<Activity>();
	private Map<String, FREFunction> functions;

	public void load(String extensionClass) throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		FREExtension extension = (FREExtension) Class.forName(extensionClass).getDeclaredConstructor().newInstance();
		extension.initialize();
		context = extension.createContext("");
		context.attach(activity, (code, level) -> events.add(code + " " + level));
		functions = context.getFunctions();
	}

	/** Calls the function, then waits until its work has ended; answers its string or null. */
	public String call(String function, String... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = FREObject.newObject(args[i]);
		}
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		FREObject result = functions.get(function).call(context, objects);
		settle(before);
		return result == null ? null : result.getAsString();
	}

	/** Runs the main thread until no background work is left and nothing has reached it for a while. */
	public void settle(Set<Thread> before) {
		long deadline = System.currentTimeMillis() + 15000;
		long quietSince = System.currentTimeMillis();
		while (System.currentTimeMillis() - quietSince < 150 && System.currentTimeMillis() < deadline) {
			if (busy(before)) quietSince = System.currentTimeMillis();
			shadowOf(Looper.getMainLooper()).idle();
			launchStartedActivities();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private boolean busy(Set<Thread> before) {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty() || !shadowOf(Looper.getMainLooper()).isIdle()) {
			return true;
		}
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(thread) && thread.getState() == Thread.State.RUNNABLE) return true;
		}
		return false;
	}

	private void launchStartedActivities() {
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			String extras = intent.getExtras() == null ? "" : " " + intent.getExtras();
			if (intent.getComponent() == null) {
				System.out.println("start " + intent.getAction() + " " + intent.getData() + extras);
				continue;
			}
			System.out.println("start " + intent.getComponent().getClassName() + extras);
			try {
				Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
				launched.add(Robolectric.buildActivity(type, intent).setup().get());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	@Test
	public void run() throws Exception {
		load(System.getProperty("extension"));
		int printed = 0;
		Set<Activity> finished = new HashSet<Activity>();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			if (line.isBlank() || line.startsWith("#")) continue;
			String[] words = line.trim().split("\\s+");
			System.out.println("> " + line.trim());
			System.out.println("return " + call(words[0], Arrays.copyOfRange(words, 1, words.length)));
			for (; printed < events.size(); printed++) {
				System.out.println("event " + events.get(printed));
			}
			for (Activity started : launched) {
				if (started.isFinishing() && finished.add(started)) {
					System.out.println("finish " + started.getClass().getName());
				}
			}
		}
	}
}
