/*
 * Wraps the highlighter's refresh call as a Runnable, so it can be passed wherever a task is
 * expected.
 */
package ru.prirora.launcher.ui.panel.auth;

class HighlightRefresher implements Runnable {
    
    HighlightRefresher(ComponentHighlighter highlighter) {
        this.highlighter = highlighter;
    }
    
    final ComponentHighlighter highlighter;
    
    @Override
    public void run() {
        highlighter.refresh();
    }

}
