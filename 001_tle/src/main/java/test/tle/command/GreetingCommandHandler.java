package test.tle.command;

import tle.framework.component.impl.rp.DefaultResult;
import tle.framework.component.impl.rp.handler.CommandHandler;
import tle.framework.component.spi.ra.RequestInfo;

public class GreetingCommandHandler implements CommandHandler {

    public GreetingCommandHandler() {

    }// end of GreetingCommandHandler()

    public DefaultResult process(RequestInfo requestInfo, DefaultResult result) {

        // 결과를 설정한다.
        result.setData("greeting", "안녕하세요.");

        // 결과를 반환한다.
        return result;

    }// end of process(RequestInfo, DefaultResult)

}// end of class
