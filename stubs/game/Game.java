// Stands in for the game that a launcher item starts: it records the arguments it was started with
// (and the JVM's -Xmx option) to a file and exits. The stub server builds it into the items' files.

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class Game {
    public static void main(String[] args) throws IOException {
        String xmx = "none";
        for (String option : ManagementFactory.getRuntimeMXBean().getInputArguments()) {
            if (option.startsWith("-Xmx")) {
                xmx = option;
            }
        }
        List<String> lines = new ArrayList<>();
        lines.add("xmx=" + xmx);
        lines.add("maxMemory=" + Runtime.getRuntime().maxMemory());
        for (String arg : args) {
            lines.add(arg);
        }
        Files.write(Paths.get("game-args.txt"), lines);
    }
}
