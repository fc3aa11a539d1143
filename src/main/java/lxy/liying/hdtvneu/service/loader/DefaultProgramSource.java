/*
 * Reads the bundled channels on every call with a new AssetProgramReader, using the Application as
 * the context.
 */
package lxy.liying.hdtvneu.service.loader;

import java.util.List;

import lxy.liying.hdtvneu.app.MyApp;

/**
 * The backup channel list bundled with the app.
 */
public class DefaultProgramSource implements ProgramSource {

    @Override
    public List getPrograms() {
        return new AssetProgramReader().loadPrograms(MyApp.getInstance());
    }
}
