package test.tle.aamanager;

import tle.framework.component.ComponentConfig;
import tle.framework.component.impl.aamanager.Authenticator;
import tle.framework.component.spi.aamanager.AAManagerException;
import tle.framework.component.spi.aamanager.AuthenticationException;
import tle.framework.component.spi.aamanager.UserAuthenticationInfo;

public class AuthenticatorImpl implements Authenticator {

    public void init(ComponentConfig config)
        throws AAManagerException {

    }// end of init(ComponentConfig)

    public void authenticate(UserAuthenticationInfo userAuthInfo)
        throws AAManagerException {

        // 강제로 형 변환한다.
        UserAuthenticationInfoImpl userAuthInfoImpl =
            (UserAuthenticationInfoImpl)userAuthInfo;

        // 레파지토리 인스턴스를 얻는다.
        UserRepository userRepo = UserRepository.getInstance();

        // 사용자 정보를 얻는다.
        UserRepository.UserDBRecord userRec =
            userRepo.getUserDBRecord(userAuthInfoImpl.getID());

        // 해당 ID를 가진 사용자 정보가 있는지 조사하다.
        if (userRec == null) {

            // 없으면 예외를 발생시킨다.
            throw new AuthenticationException("잘못된 ID");

        }
        else {

            // 있으면 암호를 검사한다.
            if (userRec.getPassword()
                       .compareTo(userAuthInfoImpl.getPassword()) != 0) {

                // 암호가 다르면 예외를 발생시킨다.
                throw new AuthenticationException("잘못된 암호");

            }

        }

    }// end of authenticate(UserAuthenticationInfo);

}// end of class
