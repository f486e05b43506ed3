package app.widget.core;

import android.annotation.SuppressLint;

public class Logger5 {
    public static final String tag = StringDecoder.decode("");

    public static class InstanceHolder{
        @SuppressLint("StaticFieldLeak")
        public static Logger5 instance;
        static {
            instance = new Logger5();
        }
    }

    public static Logger5 getInstance(){
        return InstanceHolder.instance;
    }

    public void log( String s){
        ConfigSource.Holder.INSTANCE.report(AppInitializer.Holder.INSTANCE.application,tag, StringDecoder.decode(""),s);

    }
}
