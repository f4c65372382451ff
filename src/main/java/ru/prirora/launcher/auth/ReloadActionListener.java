/*
 * Opens a location built from one resolved value: the launcher's resolver produces a string, with
 * ConstantsHolder.DEFAULT_FLAG as its second argument. Every match of a second pattern in that
 * string is replaced by the storage root path, and the result is passed to TaskExecutor.openUrl.
 */
package ru.prirora.launcher.auth;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.regex.Matcher;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.constants.ConstantsHolder;
import ru.prirora.launcher.swing.util.TaskExecutor;

import strings.StringDecoder;
import strings.StringResolver;
import strings.core.impl.FinalStep;
import strings.layers.chars.CharLayer;
import strings.steps.chars.CharMapper;
import strings.steps.keys.KeyReader;
import strings.steps.keys.KeyStep;
import strings.steps.text.TextStep;

class ReloadActionListener implements ActionListener {

    final MenuActions menu;

    ReloadActionListener(MenuActions menu) {
        this.menu = menu;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Matcher.quoteReplacement keeps backslashes and dollar signs in the root path literal, so
        // a Windows path such as C:\games is inserted as written.
        TaskExecutor.openUrl(Launcher.getInstance().getResolver()
            .resolve(CharMapper.map(KeyStep.apply(TextStep.apply(StringDecoder.unpack("")))),
                    ConstantsHolder.DEFAULT_FLAG)
                .replaceAll(FinalStep.finish(StringResolver.resolve(CharLayer.strip(KeyReader.read("")))),
                        Matcher.quoteReplacement(Launcher.getInstance().getStorage().getRoot())));
    }

}
