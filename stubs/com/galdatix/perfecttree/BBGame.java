// Stand-in for the Monkey native game object (BBGame) and its desktop launcher loop: device size,
// clock, data and state files, and the run loop that drives BBGameDelegate, in a Swing window when a
// display is available, else headless with a virtual clock (Step, used by tests).
package com.galdatix.perfecttree;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.WindowAdapter;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

class BBGame {
    static final int WIDTH = 1024;
    static final int HEIGHT = 768;
    private static BBGame game;

    final BufferedImage screen = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
    private BBGameDelegate delegate;
    private int updateRate = 60;
    private boolean started;
    private boolean ended;
    private boolean windowed;
    private long startNanos;
    private double clock;
    private String lastUrl;
    private JFrame frame;
    private Timer timer;

    BBGame() {
        game = this;
    }

    static BBGame Game() {
        return game != null ? game : new BBMonkeyGame();
    }

    int GetDeviceWidth() {
        // This stub always reports 1024, unlike Monkey, which reports the real device width.
        return WIDTH;
    }

    int GetDeviceHeight() {
        return HEIGHT;
    }

    BBDisplayMode[] GetDisplayModes() {
        return new BBDisplayMode[] {GetDesktopMode()};
    }

    BBDisplayMode GetDesktopMode() {
        return new BBDisplayMode(WIDTH, HEIGHT);
    }

    void SetUpdateRate(int hz) {
        updateRate = hz;
        if (timer != null) {
            timer.setDelay(1000 / hz);
        }
    }

    int Millisecs() {
        // Headless, this stub returns the virtual clock that Step advances, not wall time as
        // Monkey does. At 60 Hz each frame adds 16.67 ms, so after three steps the clock is 50.0
        // and the result is 50.
        return windowed ? (int) ((System.nanoTime() - startNanos) / 1000000) : (int) Math.round(clock);
    }

    void SetDelegate(BBGameDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Does nothing in this stub, whereas Monkey shows or hides the on-screen keyboard.
     */
    void SetKeyboardEnabled(boolean enabled) {
    }

    /** A classpath resource for a monkey://data/ path, else null. */
    static InputStream OpenData(String path) {
        return path.startsWith("monkey://data/") ? BBGame.class.getClassLoader().getResourceAsStream(path.substring(14)) : null;
    }

    /** A file in the state folder (system property perfecttree.state, default ~/.perfecttree). */
    static File StateFile(String name) {
        return new File(System.getProperty("perfecttree.state", System.getProperty("user.home") + "/.perfecttree"), name);
    }

    static String ReadText(File file) {
        try {
            return file.exists() ? Files.readString(file.toPath()) : "";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void WriteText(File file, String text) {
        try {
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    String LoadString(String path) {
        try (InputStream in = OpenData(path)) {
            return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void SaveState(String state) {
        WriteText(StateFile("state.txt"), state);
    }

    String LoadState() {
        return ReadText(StateFile("state.txt"));
    }

    void OpenUrl(String url) {
        // This stub only prints and records the URL for LastUrl, while Monkey opens it in a
        // browser.
        lastUrl = url;
        System.out.println("OpenUrl: " + url);
    }

    String LastUrl() {
        return lastUrl;
    }

    /**
     * Runs a delegate call once the game has started; error("") ends the game quietly, any other
     * exception ends it and is thrown on.
     */
    private void call(Runnable r) {
        if (delegate == null || !started || ended) {
            return;
        }
        try {
            r.run();
        } catch (RuntimeException e) {
            ended = true;
            if (!"".equals(e.getMessage())) {
                throw e;
            }
        }
    }

    /** One frame: StartGame on the first call, then UpdateGame and RenderGame; false once the game has ended. */
    boolean Step() {
        if (delegate == null || ended) {
            return false;
        }
        if (!started) {
            started = true;
            call(() -> delegate.StartGame());
        }
        call(() -> delegate.UpdateGame());
        call(() -> delegate.RenderGame());
        // The clock moves after the frame, so the first frame sees time 0.
        clock += 1000.0 / updateRate;
        return !ended;
    }

    void KeyEvent(int event, int key) {
        call(() -> delegate.KeyEvent(event, key));
    }

    void MouseEvent(int event, int button, float x, float y) {
        call(() -> delegate.MouseEvent(event, button, x, y));
    }

    void TouchEvent(int event, int finger, float x, float y) {
        call(() -> delegate.TouchEvent(event, finger, x, y));
    }

    void SuspendGame() {
        call(() -> delegate.SuspendGame());
    }

    void ResumeGame() {
        call(() -> delegate.ResumeGame());
    }

    /** Runs the game until it ends: in a window when a display is available, else headless. */
    void Run() {
        if (delegate == null) {
            return;
        }
        try {
            if (GraphicsEnvironment.isHeadless() || Boolean.getBoolean("perfecttree.headless")) {
                while (Step()) {
                    Thread.sleep(1000 / updateRate);
                }
                return;
            }
            windowed = true;
            startNanos = System.nanoTime();
            SwingUtilities.invokeLater(this::OpenWindow);
            synchronized (this) {
                while (!ended) {
                    wait();
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void OpenWindow() {
        JPanel panel = new JPanel() {
            @Override
            protected void paintComponent(java.awt.Graphics g) {
                g.drawImage(screen, 0, 0, null);
            }
        };
        panel.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        MouseAdapter mouse = new MouseAdapter() {
            @Override
            public void mousePressed(java.awt.event.MouseEvent e) {
                MouseEvent(BBGameEvent.MouseDown, Button(e), e.getX(), e.getY());
            }

            @Override
            public void mouseReleased(java.awt.event.MouseEvent e) {
                MouseEvent(BBGameEvent.MouseUp, Button(e), e.getX(), e.getY());
            }

            @Override
            public void mouseMoved(java.awt.event.MouseEvent e) {
                MouseEvent(BBGameEvent.MouseMove, -1, e.getX(), e.getY());
            }

            @Override
            public void mouseDragged(java.awt.event.MouseEvent e) {
                mouseMoved(e);
            }
        };
        panel.addMouseListener(mouse);
        panel.addMouseMotionListener(mouse);
        panel.setFocusable(true);
        panel.setFocusTraversalKeysEnabled(false);
        panel.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent e) {
                KeyEvent(BBGameEvent.KeyDown, Key(e));
            }

            @Override
            public void keyReleased(java.awt.event.KeyEvent e) {
                KeyEvent(BBGameEvent.KeyUp, Key(e));
            }

            @Override
            public void keyTyped(java.awt.event.KeyEvent e) {
                char c = e.getKeyChar();
                if (c != java.awt.event.KeyEvent.CHAR_UNDEFINED) {
                    KeyEvent(BBGameEvent.KeyChar, c == '\n' ? 13 : c);
                }
            }
        });
        frame = new JFrame("perfecttree");
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(java.awt.event.WindowEvent e) {
                KeyEvent(BBGameEvent.KeyDown, BBGameEvent.KEY_CLOSE);
            }

            @Override
            public void windowIconified(java.awt.event.WindowEvent e) {
                SuspendGame();
            }

            @Override
            public void windowDeiconified(java.awt.event.WindowEvent e) {
                ResumeGame();
            }
        });
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        frame.setResizable(false);
        frame.add(panel);
        frame.pack();
        frame.setVisible(true);
        panel.requestFocusInWindow();
        timer = new Timer(1000 / updateRate, e -> Tick(panel));
        timer.start();
    }

    /** One windowed frame; an event that ended the game is noticed here too. */
    private void Tick(JPanel panel) {
        try {
            Step();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        panel.repaint();
        if (ended) {
            timer.stop();
            frame.dispose();
            synchronized (this) {
                notifyAll();
            }
        }
    }

    /** Java mouse button to Monkey's: 0 left, 1 right, 2 middle. */
    private static int Button(java.awt.event.MouseEvent e) {
        return e.getButton() == java.awt.event.MouseEvent.BUTTON3 ? 1 : e.getButton() == java.awt.event.MouseEvent.BUTTON2 ? 2 : 0;
    }

    /** Java key code to Monkey's (the same for letters, digits, F-keys, arrows, Esc, Backspace). */
    private static int Key(java.awt.event.KeyEvent e) {
        int k = e.getKeyCode();
        return k == java.awt.event.KeyEvent.VK_ENTER ? 13 : k == java.awt.event.KeyEvent.VK_DELETE ? 46 : k;
    }
}
