/*
 * Task that casts its payload to a WidgetEvent, logs it with the provider's widget type and hands
 * it to that provider's handleEvent; any other payload type fails the cast.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.bean.WidgetEvent;

public class WidgetEventHandler extends ParamTask<Object>
{
    public final BaseWidgetProvider handler;
    @Override
    public void execute(Object data) {
        WidgetEvent event = (WidgetEvent) data;
        AppLog2.logVerbose(StringDecoder.decode("") + event + StringDecoder.decode("") + handler.getWidgetType());
        handler.handleEvent(event);
    }

    public WidgetEventHandler(BaseWidgetProvider handler, String name)
    {
        super(name);
        this.handler = handler;
    }
}
